/*
 * Wraps the list of documents found for an expedient and archive center. The list reference is
 * kept as given, not copied, so whoever built it and any reader share the same list, and it may be
 * null if it was passed so.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.dto.response;

import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;

import java.util.List;

/**
 * DTO para la respuesta de búsqueda de documentos por expediente y centro de archivo.
 */
public class DocumentoBuscarPorExpedienteYCentroResponse {

	/** Lista de documentos devueltos por Elasticsearch. */
	private List<DocumentElasticsearchDTO> documentos;

	public DocumentoBuscarPorExpedienteYCentroResponse(List<DocumentElasticsearchDTO> documentos) {
		this.documentos = documentos;
	}

	public List<DocumentElasticsearchDTO> getDocumentos() {
		return documentos;
	}

	public void setDocumentos(List<DocumentElasticsearchDTO> documentos) {
		this.documentos = documentos;
	}
}
