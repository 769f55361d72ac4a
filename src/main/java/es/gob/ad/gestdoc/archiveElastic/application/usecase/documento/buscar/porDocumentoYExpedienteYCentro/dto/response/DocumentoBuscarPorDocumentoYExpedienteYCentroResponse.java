/*
 * Wraps the single document found by the combined document, expedient and archive center search.
 * The constructor sets it, and the setter can later replace it, including with null, so readers
 * must check getDocumento before using it.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.dto.response;

import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;

/**
 * DTO para la respuesta de búsqueda de un documento por documento, expediente y centro de archivo: el documento encontrado, o null si no existe.
 */
public class DocumentoBuscarPorDocumentoYExpedienteYCentroResponse {

	/** Documento devuelto por Elasticsearch. */
	private DocumentElasticsearchDTO documento;

	public DocumentoBuscarPorDocumentoYExpedienteYCentroResponse(DocumentElasticsearchDTO documento) {
		this.documento = documento;
	}

	public DocumentElasticsearchDTO getDocumento() {
		return documento;
	}

	public void setDocumento(DocumentElasticsearchDTO documento) {
		this.documento = documento;
	}
}
