package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.dto.response;

import org.elasticsearch.action.search.SearchResponse;

/**
 * DTO para la respuesta de búsqueda de documentos por contenido en Elasticsearch.
 * 
 * <p>Contiene el objeto {@link SearchResponse} que representa el resultado completo
 * de una búsqueda realizada con una consulta por contenido textual.</p>
 * 
 */
public class DocumentoBuscarPorContenidoResponse {

    /** Resultado de búsqueda devuelto por Elasticsearch. */
    private SearchResponse resultadoBusqueda;

    /**
     * Constructor con resultado inicial de búsqueda.
     * 
     * @param resultadoBusqueda respuesta completa de Elasticsearch.
     */
    public DocumentoBuscarPorContenidoResponse(SearchResponse resultadoBusqueda) {
        // Holds the raw Elasticsearch SearchResponse rather than mapped documents. Callers read
        // hits, totals and scores themselves and depend on the client library's type.
        this.resultadoBusqueda = resultadoBusqueda;
    }

	/**
	 * Obtiene el resultado completo de búsqueda.
	 * 
	 * @return objeto {@link SearchResponse}.
	 */
	public SearchResponse getResultadoBusqueda() {
		return resultadoBusqueda;
	}

	/**
	 * Establece el resultado completo de búsqueda.
	 * 
	 * @param resultadoBusqueda objeto {@link SearchResponse}.
	 */
	public void setResultadoBusqueda(SearchResponse resultadoBusqueda) {
		// The response is mutable, and the stored reference is replaced, never copied.
		this.resultadoBusqueda = resultadoBusqueda;
	}
    
}
