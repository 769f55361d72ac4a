package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.dto.request;

/**
 * DTO para buscar documentos por centro de archivo y serie documental.
 * 
 * <p>Contiene los identificadores del centro de archivo y la serie documental
 * usados como parámetros de búsqueda en Elasticsearch.</p>
 * 
 */
public class DocumentoBuscarPorCentroYSerieRequest {
	
	/** ID del centro de archivo donde están los documentos. */
    private String idCentroArchivo;
    
	/** ID de la serie documental asociada. */
    private String idSerieDocumental;

	/**
	 * Obtiene el ID del centro de archivo.
	 * 
	 * @return ID del centro.
	 */
	public String getIdCentroArchivo() {
		// Both fields start null and no setter checks its input, so null, empty or blank values
		// travel to the search unchanged.
		return idCentroArchivo;
	}

	/**
	 * Establece el ID del centro de archivo.
	 * 
	 * @param idCentroArchivo ID del centro.
	 */
	public void setIdCentroArchivo(String idCentroArchivo) {
		this.idCentroArchivo = idCentroArchivo;
	}

	/**
	 * Obtiene el ID de la serie documental.
	 * 
	 * @return ID de la serie.
	 */
	public String getIdSerieDocumental() {
		return idSerieDocumental;
	}

	/**
	 * Establece el ID de la serie documental.
	 * 
	 * @param idSerieDocumental ID de la serie.
	 */
	public void setIdSerieDocumental(String idSerieDocumental) {
		// The object is mutable and unsynchronized, so finish setting it before passing it to the
		// service.
		this.idSerieDocumental = idSerieDocumental;
	}
	
}
