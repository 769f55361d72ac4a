/*
 * Deletes a document by logging a fixed line and delegating to the IDocumentoEliminarDAO passed
 * in. The service never looks inside the request, so a request with a null documento reaches the
 * DAO as is. Any DocumentoEliminarException the DAO throws reaches the caller unchanged.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoEliminarDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.dto.request.DocumentoEliminarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.dto.response.DocumentoEliminarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.exception.DocumentoEliminarException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class DocumentoEliminarService {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoEliminarService.class);

	public DocumentoEliminarResponse eliminarDocumento(DocumentoEliminarRequest request, IDocumentoEliminarDAO repository) throws DocumentoEliminarException {
		logger.info("DocumentoEliminarService.eliminarDocumento");
		return repository.eliminarDocumento(request);
	}
}
