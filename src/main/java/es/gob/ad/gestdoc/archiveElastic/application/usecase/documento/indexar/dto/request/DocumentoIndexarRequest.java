package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.dto.request;

import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;

/**
 * Mutable holder for the single document to be indexed. The field stays null until setDocumento is
 * called, and nothing here checks it.
 */
public class DocumentoIndexarRequest {
	private DocumentElasticsearchDTO documento;

	public DocumentElasticsearchDTO getDocumento() {
		return documento;
	}

	public void setDocumento(DocumentElasticsearchDTO documento) {
		this.documento = documento;
	}

}
