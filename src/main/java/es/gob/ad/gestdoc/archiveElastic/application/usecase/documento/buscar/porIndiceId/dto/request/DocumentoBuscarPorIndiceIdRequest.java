/*
 * Holds the single Elasticsearch document id used for a direct lookup. It is a plain nullable
 * string, and nothing checks that it is set.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.dto.request;

/**
 * DTO para buscar un documento por su identificador en el índice de Elasticsearch.
 */
public class DocumentoBuscarPorIndiceIdRequest {

	/** Identificador del documento en Elasticsearch. */
	private String idElasticSearch;

	public String getIdElasticSearch() {
		return idElasticSearch;
	}

	public void setIdElasticSearch(String idElasticSearch) {
		this.idElasticSearch = idElasticSearch;
	}
}
