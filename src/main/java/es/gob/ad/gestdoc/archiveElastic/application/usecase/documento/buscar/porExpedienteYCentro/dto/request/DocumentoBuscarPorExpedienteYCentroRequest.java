/*
 * Carries the expedient and archive center identifiers that choose which documents to return. Both
 * are nullable strings with no validation here, so setting only one leaves the other null for the
 * DAO to deal with.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.dto.request;

/**
 * DTO para buscar documentos por identificador del expediente y del centro de archivo.
 */
public class DocumentoBuscarPorExpedienteYCentroRequest {

	/** ID del expediente. */
	private String idExpediente;

	/** ID del centro de archivo. */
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
