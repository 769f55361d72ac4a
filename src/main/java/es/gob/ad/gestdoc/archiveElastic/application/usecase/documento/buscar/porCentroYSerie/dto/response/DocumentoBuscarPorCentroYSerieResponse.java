package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.dto.response;

import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;

import java.util.List;

/**
 * DTO para la respuesta de búsqueda de documentos por centro y serie en Elasticsearch.
 * 
 * <p>Contiene la lista de documentos encontrados como resultado de una consulta
 * filtrada por centro de archivo y serie documental.</p>
 * 
 */
public class DocumentoBuscarPorCentroYSerieResponse {

    /** Lista de documentos devueltos por Elasticsearch. */
    private List<DocumentElasticsearchDTO> documentos;

    /**
     * Constructor que recibe directamente la lista de documentos.
     * 
     * @param documentos lista de documentos encontrados.
     */
    public DocumentoBuscarPorCentroYSerieResponse(List<DocumentElasticsearchDTO> documentos) {
        // The list reference is stored as given, not copied, so later changes by the caller show
        // up in this response. A null list is accepted.
        this.documentos = documentos;
    }

	/**
	 * Obtiene la lista de documentos.
	 * 
	 * @return lista de documentos.
	 */
	public List<DocumentElasticsearchDTO> getDocumentos() {
		// Returns the stored instance itself, so callers can modify the result held here.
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
