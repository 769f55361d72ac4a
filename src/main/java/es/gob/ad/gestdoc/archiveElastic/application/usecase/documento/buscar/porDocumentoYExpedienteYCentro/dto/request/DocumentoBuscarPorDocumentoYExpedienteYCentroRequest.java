/*
 * Groups the three identifiers that together locate one document: the document, the expedient and
 * the archive center. Each is an independent nullable string, and this class checks neither
 * presence nor format, so any combination reaches the search as given.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.dto.request;

/**
 * DTO para buscar un documento por identificador del documento, del expediente y del centro de archivo.
 */
public class DocumentoBuscarPorDocumentoYExpedienteYCentroRequest {

	/** ID del documento. */
	private String idDocumento;

	/** ID del expediente. */
	private String idExpediente;

	/** ID del centro de archivo. */
	private String idCentroArchivo;

	public String getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}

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
