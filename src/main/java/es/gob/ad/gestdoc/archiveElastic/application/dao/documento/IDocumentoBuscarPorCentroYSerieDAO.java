/*
 * Declares the data access contract for searching documents by centre and series, with request,
 * response and exception types specific to this search.
 */
package es.gob.ad.gestdoc.archiveElastic.application.dao.documento;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.dto.request.DocumentoBuscarPorCentroYSerieRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.dto.response.DocumentoBuscarPorCentroYSerieResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.exception.DocumentoBuscarPorCentroYSerieException;

import org.springframework.stereotype.Repository;

@Repository
public interface IDocumentoBuscarPorCentroYSerieDAO {

	/**
	 * The search criteria travel inside the request object. Errors surface as
	 * DocumentoBuscarPorCentroYSerieException.
	 */
	public DocumentoBuscarPorCentroYSerieResponse buscarPorCentroYSerie(DocumentoBuscarPorCentroYSerieRequest request) throws DocumentoBuscarPorCentroYSerieException;
}
