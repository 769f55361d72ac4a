/*
 * Looks up one document by its Elasticsearch id by writing a fixed log line and returning whatever
 * the DAO given as an argument returns. The service holds no state besides the logger. The choice
 * of DAO is left to the caller; a null repository raises NullPointerException, and any
 * DocumentoBuscarPorIndiceIdException from the DAO goes straight back to the caller.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorIndiceIdDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.dto.request.DocumentoBuscarPorIndiceIdRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.dto.response.DocumentoBuscarPorIndiceIdResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.exception.DocumentoBuscarPorIndiceIdException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class DocumentoBuscarPorIndiceIdService {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorIndiceIdService.class);

	public DocumentoBuscarPorIndiceIdResponse buscarPorIndiceId(DocumentoBuscarPorIndiceIdRequest request, IDocumentoBuscarPorIndiceIdDAO repository) throws DocumentoBuscarPorIndiceIdException {
		logger.info("DocumentoBuscarPorIndiceIdService.buscarPorIndiceId");
		return repository.buscarPorIndiceId(request);
	}
}
