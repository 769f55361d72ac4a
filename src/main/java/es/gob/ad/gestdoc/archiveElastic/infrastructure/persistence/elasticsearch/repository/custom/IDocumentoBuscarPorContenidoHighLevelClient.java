package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom;

import org.elasticsearch.action.search.SearchResponse;

/**
 * <p>Búsqueda de documentos por el texto de su contenido.</p>
 */
public interface IDocumentoBuscarPorContenidoHighLevelClient {

	/**
	 * @param text texto a buscar
	 * @return respuesta de Elasticsearch, o null si la petición falla
	 */
	SearchResponse buscarPorContenidoDelDocumento(String text);
}
