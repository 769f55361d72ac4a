/*
 * Carries only the name of the index to regenerate. AdminIndexOperationsImpl.regenerarIndice
 * deletes and recreates whatever index that name points to.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.request;

/**
 * Petición de regeneración de un índice de Elasticsearch.
 */
public class AdminIndexRegenerateRequest {

	/** Nombre del índice a regenerar. */
	private String indexName;

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}
}
