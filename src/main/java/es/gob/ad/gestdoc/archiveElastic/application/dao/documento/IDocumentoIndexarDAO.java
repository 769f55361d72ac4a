/*
 * Declares the data access contract for indexing a document, taking a request and returning a
 * response DTO.
 */
package es.gob.ad.gestdoc.archiveElastic.application.dao.documento;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.dto.request.DocumentoIndexarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.dto.response.DocumentoIndexarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.exception.DocumentoIndexarException;

import org.springframework.stereotype.Repository;

@Repository
public interface IDocumentoIndexarDAO {
	/**
	 * The result comes back in the response. Failure is signalled by DocumentoIndexarException.
	 */
	public DocumentoIndexarResponse indexarDocumento(DocumentoIndexarRequest request) 
			throws DocumentoIndexarException;

}
