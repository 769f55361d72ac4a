package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.dto.request;

/**
 * DTO para buscar documentos por identificador del documento y centro de archivo.
 * 
 * <p>Contiene el identificador del documento y del centro de archivo esperados.</p>
 * 
 */
public class DocumentoBuscarPorDocumentoYCentroRequest {

	/** ID del documento. */
	private String idDocumento;

	/** ID del centro de archivo. */
	private String idCentroArchivo;

	/** Obtiene el ID del documento. */
	public String getIdDocumento() {
		// Both IDs start null and the setters accept any value, including null or empty. The
		// service does not check them before searching.
		return idDocumento;
	}

	/** Establece el ID del documento. */
	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}

	/** Obtiene el ID del centro de archivo. */
	public String getIdCentroArchivo() {
		return idCentroArchivo;
	}

	/** Establece el ID del centro de archivo. */
	public void setIdCentroArchivo(String idCentroArchivo) {
		this.idCentroArchivo = idCentroArchivo;
	}

}
