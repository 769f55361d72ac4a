/*
 * Wraps the document returned by the lookup by Elasticsearch id. The value given to the
 * constructor is stored as is, and the setter lets a caller replace it afterwards.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.dto.response;

import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;

/**
 * DTO para la respuesta de búsqueda de un documento por su identificador en el índice: el documento encontrado, o null si no existe.
 */
public class DocumentoBuscarPorIndiceIdResponse {

	/** Documento devuelto por Elasticsearch. */
	private DocumentElasticsearchDTO documento;

	public DocumentoBuscarPorIndiceIdResponse(DocumentElasticsearchDTO documento) {
		this.documento = documento;
	}

	public DocumentElasticsearchDTO getDocumento() {
		return documento;
	}

	public void setDocumento(DocumentElasticsearchDTO documento) {
		this.documento = documento;
	}
}
