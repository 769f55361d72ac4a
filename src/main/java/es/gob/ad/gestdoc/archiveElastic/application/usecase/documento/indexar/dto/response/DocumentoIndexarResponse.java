package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.dto.response;

import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;

/**
 * Carries the document produced by an indexing call. The constructor and setter store the
 * reference as given without copying, and null is accepted.
 */
public class DocumentoIndexarResponse {
	private DocumentElasticsearchDTO documento;

	public DocumentoIndexarResponse(DocumentElasticsearchDTO documento) {
		this.documento = documento;
	}

	public DocumentElasticsearchDTO getDocumento() {
		return documento;
	}

	public void setDocumento(DocumentElasticsearchDTO documento) {
		this.documento = documento;
	}
}
