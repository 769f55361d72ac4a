package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.dto.request;

/**
 * Holds the two search keys, centre and series, as plain strings. Both start null, and neither
 * setter checks for null or empty values.
 */
public class ExpedienteBuscarPorCentroYSerieRequest {
	private String idCentroArchivo;
	private String idSerieDocumental;
	
	public String getIdCentroArchivo() {
		return idCentroArchivo;
	}
	
	public void setIdCentroArchivo(String idCentroArchivo) {
		this.idCentroArchivo = idCentroArchivo;
	}
	
	public String getIdSerieDocumental() {
		return idSerieDocumental;
	}
	
	public void setIdSerieDocumental(String idSerieDocumental) {
		this.idSerieDocumental = idSerieDocumental;
	}
	
}
