/*
 * Declares the data access contract for a partial update of a document that carries content. It
 * mirrors the attachment variant, with its own request, response and exception types.
 */
package es.gob.ad.gestdoc.archiveElastic.application.dao.documento;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.dto.request.DocumentoActualizacionParcialConContenidoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.dto.response.DocumentoActualizacionParcialConContenidoResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.exception.DocumentoActualizacionParcialConContenidoException;

import org.springframework.stereotype.Repository;

@Repository
public interface IDocumentoActualizacionParcialConContenidoDAO {
	
	/**
	 * Takes a single request DTO and returns its response DTO. On failure,
	 * DocumentoActualizacionParcialConContenidoException is thrown.
	 */
	public DocumentoActualizacionParcialConContenidoResponse actualizacionParcialConContenido
	(DocumentoActualizacionParcialConContenidoRequest documentoActualizacionParcialConContenidoRequest) 
			throws DocumentoActualizacionParcialConContenidoException;
}
