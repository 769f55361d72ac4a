/*
 * Runs the search of documents by expedient and archive center by logging a fixed trace line and
 * delegating straight to the DAO passed in as an argument. The service keeps no DAO of its own, so
 * each caller picks the implementation per call, and a null repository raises
 * NullPointerException. The DAO's result, even a null, and any
 * DocumentoBuscarPorExpedienteYCentroException it throws reach the caller unchanged.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorExpedienteYCentroDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.dto.request.DocumentoBuscarPorExpedienteYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.dto.response.DocumentoBuscarPorExpedienteYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.exception.DocumentoBuscarPorExpedienteYCentroException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class DocumentoBuscarPorExpedienteYCentroService {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorExpedienteYCentroService.class);

	public DocumentoBuscarPorExpedienteYCentroResponse buscarPorExpedienteYCentro(DocumentoBuscarPorExpedienteYCentroRequest request, IDocumentoBuscarPorExpedienteYCentroDAO repository) throws DocumentoBuscarPorExpedienteYCentroException {
		logger.info("DocumentoBuscarPorExpedienteYCentroService.buscarPorExpedienteYCentro");
		return repository.buscarPorExpedienteYCentro(request);
	}
}
