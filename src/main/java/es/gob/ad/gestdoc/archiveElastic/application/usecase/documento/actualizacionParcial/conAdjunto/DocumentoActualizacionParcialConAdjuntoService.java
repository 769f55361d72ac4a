/*
 * Spring service that logs a fixed entry message and then delegates the partial update with
 * attachment to the DAO given in the same call. It adds no logic, so the result or the exception
 * comes entirely from that DAO.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoActualizacionParcialConAdjuntoDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.dto.request.DocumentoActualizacionParcialConAdjuntoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.dto.response.DocumentoActualizacionParcialConAdjuntoResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.exception.DocumentoActualizacionParcialConAdjuntoException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class DocumentoActualizacionParcialConAdjuntoService {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoActualizacionParcialConAdjuntoService.class);

	/**
	 * The DAO is a per-call argument rather than an injected field, so the caller chooses the
	 * implementation. A null repository fails with a NullPointerException after the log line. The
	 * declared DocumentoActualizacionParcialConAdjuntoException can only come from the repository
	 * call.
	 */
	public DocumentoActualizacionParcialConAdjuntoResponse actualizacionParcialConAdjunto(
			DocumentoActualizacionParcialConAdjuntoRequest request,
			IDocumentoActualizacionParcialConAdjuntoDAO repository) throws DocumentoActualizacionParcialConAdjuntoException {

		logger.info("DocumentoActualizacionParcialConAdjuntoService.actualizacionParcialConAdjunto");

		// The request is passed on unchecked, so a null request or missing fields reach the DAO as
		// they are.
		return repository.actualizacionParcialConAdjunto(request);

	}

}
