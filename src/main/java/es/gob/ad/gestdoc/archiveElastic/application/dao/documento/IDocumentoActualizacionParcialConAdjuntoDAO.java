/*
 * Declares the data access contract for a partial update of a document that carries an attachment.
 * One operation-specific request DTO goes in and one response DTO comes back.
 */
package es.gob.ad.gestdoc.archiveElastic.application.dao.documento;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.dto.request.DocumentoActualizacionParcialConAdjuntoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.dto.response.DocumentoActualizacionParcialConAdjuntoResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.exception.DocumentoActualizacionParcialConAdjuntoException;

import org.springframework.stereotype.Repository;

@Repository
public interface IDocumentoActualizacionParcialConAdjuntoDAO {
	
	/**
	 * Failure is signalled through DocumentoActualizacionParcialConAdjuntoException, as declared
	 * in the throws clause. Callers get no partial result.
	 */
	public DocumentoActualizacionParcialConAdjuntoResponse actualizacionParcialConAdjunto
	(DocumentoActualizacionParcialConAdjuntoRequest documentoActualizacionParcialConAdjuntoRequest) 
		throws DocumentoActualizacionParcialConAdjuntoException;
}
