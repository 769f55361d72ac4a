package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.dto.response;

import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;

import java.util.List;

/**
 * DTO para la respuesta de búsqueda de documentos por identificador de documento y centro de archivo en
 * Elasticsearch.
 * 
 * <p>Contiene la lista de documentos encontrados como resultado de una búsqueda
 * combinada por el identificador del documento y el identificador del centro de archivo.</p>
 * 
 */
public class DocumentoBuscarPorDocumentoYCentroResponse {

	/** Lista de documentos devueltos por Elasticsearch. */
	private List<DocumentElasticsearchDTO> documentos;

	/**
	 * Constructor que recibe directamente la lista de documentos.
	 * 
	 * @param documentos lista de documentos encontrados.
	 */
	public DocumentoBuscarPorDocumentoYCentroResponse(List<DocumentElasticsearchDTO> documentos) {
		// Keeps the caller's list reference without copying, and a null list is stored as null.
		// Although the lookup uses a single document ID, the type allows any number of results.
		this.documentos = documentos;
	}

	/**
	 * Obtiene la lista de documentos.
	 * 
	 * @return lista de documentos.
	 */
	public List<DocumentElasticsearchDTO> getDocumentos() {
		// Returns the stored instance itself, so changes made by callers alter this response.
		return documentos;
	}

	/**
	 * Establece la lista de documentos.
	 * 
	 * @param documentos lista de documentos.
	 */
	public void setDocumentos(List<DocumentElasticsearchDTO> documentos) {
		this.documentos = documentos;
	}

}
