/*
 * Declares the data access contract for searching documents by their content, using request,
 * response and exception types specific to this search.
 */
package es.gob.ad.gestdoc.archiveElastic.application.dao.documento;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.dto.request.DocumentoBuscarPorContenidoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.dto.response.DocumentoBuscarPorContenidoResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.exception.DocumentoBuscarPorContenidoException;

import org.springframework.stereotype.Repository;

@Repository
public interface IDocumentoBuscarPorContenidoDAO {

	/**
	 * The content criteria are carried in the request. Errors surface as
	 * DocumentoBuscarPorContenidoException.
	 */
	public DocumentoBuscarPorContenidoResponse buscarPorContenido(DocumentoBuscarPorContenidoRequest request) throws DocumentoBuscarPorContenidoException;
	
}
