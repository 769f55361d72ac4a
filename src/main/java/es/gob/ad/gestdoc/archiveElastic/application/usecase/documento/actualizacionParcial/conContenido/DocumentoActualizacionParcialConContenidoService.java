/*
 * Spring service that writes one info log line and then hands the partial update with content to
 * the DAO passed in by the caller. Its return value and any
 * DocumentoActualizacionParcialConContenidoException come straight from that DAO, since this
 * method adds no checks or mapping.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoActualizacionParcialConContenidoDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.dto.request.DocumentoActualizacionParcialConContenidoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.dto.response.DocumentoActualizacionParcialConContenidoResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.exception.DocumentoActualizacionParcialConContenidoException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class DocumentoActualizacionParcialConContenidoService {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoActualizacionParcialConContenidoService.class);

	/**
	 * The repository arrives as an argument instead of being injected, so each caller supplies the
	 * implementation. If it is null, a NullPointerException follows the log line.
	 */
	public DocumentoActualizacionParcialConContenidoResponse actualizacionParcialConContenido(
			DocumentoActualizacionParcialConContenidoRequest request,
			IDocumentoActualizacionParcialConContenidoDAO repository) throws DocumentoActualizacionParcialConContenidoException {

		logger.info("DocumentoActualizacionParcialConContenidoService.actualizacionParcialConContenido");

		// The request goes to the DAO unvalidated, so null or incomplete input is handled, or not,
		// there.
		return repository.actualizacionParcialConContenido(request);

	}

}
