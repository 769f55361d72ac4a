/*
 * Declares the data access contract for deleting a document, taking a request and returning a
 * response DTO.
 */
package es.gob.ad.gestdoc.archiveElastic.application.dao.documento;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.dto.request.DocumentoEliminarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.dto.response.DocumentoEliminarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.exception.DocumentoEliminarException;

import org.springframework.stereotype.Repository;

@Repository
public interface IDocumentoEliminarDAO {
	
	/**
	 * The outcome is reported in the response. Failure is signalled by DocumentoEliminarException.
	 */
	public DocumentoEliminarResponse eliminarDocumento(DocumentoEliminarRequest request) 
		throws DocumentoEliminarException;

}
