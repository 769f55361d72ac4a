/*
 * Declares the data access contract for fetching documents by index and identifier, with types
 * specific to this lookup.
 */
package es.gob.ad.gestdoc.archiveElastic.application.dao.documento;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.dto.request.DocumentoBuscarPorIndiceIdRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.dto.response.DocumentoBuscarPorIndiceIdResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.exception.DocumentoBuscarPorIndiceIdException;

import org.springframework.stereotype.Repository;

@Repository
public interface IDocumentoBuscarPorIndiceIdDAO {
	
	/**
	 * Takes one request and returns one response. Errors surface as
	 * DocumentoBuscarPorIndiceIdException.
	 */
	public DocumentoBuscarPorIndiceIdResponse buscarPorIndiceId(DocumentoBuscarPorIndiceIdRequest request) 
		throws DocumentoBuscarPorIndiceIdException;

}
