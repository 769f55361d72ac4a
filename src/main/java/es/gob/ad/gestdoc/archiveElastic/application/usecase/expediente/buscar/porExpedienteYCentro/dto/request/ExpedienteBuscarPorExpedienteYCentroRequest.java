package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.dto.request;

/**
 * Mutable pair of search keys, the expediente identifier and the archive centre. Both fields start
 * null and are stored without any check.
 */
public class ExpedienteBuscarPorExpedienteYCentroRequest {
	private String idExpediente;
	private String idCentroArchivo;
	
	public String getIdExpediente() {
		return idExpediente;
	}
	
	public void setIdExpediente(String idExpediente) {
		this.idExpediente = idExpediente;
	}
	
	public String getIdCentroArchivo() {
		return idCentroArchivo;
	}
	
	public void setIdCentroArchivo(String idCentroArchivo) {
		this.idCentroArchivo = idCentroArchivo;
	}
	
}
