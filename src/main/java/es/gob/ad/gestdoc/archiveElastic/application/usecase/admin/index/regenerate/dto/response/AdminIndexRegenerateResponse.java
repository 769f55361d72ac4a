/*
 * Wraps the text message returned after a regeneration. regenerarIndice fills it as "Índice <name>
 * regenerado", so the name archivo gives "Índice archivo regenerado".
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.response;

/**
 * Respuesta de la regeneración de un índice de Elasticsearch.
 */
public class AdminIndexRegenerateResponse {

	/** Mensaje con el resultado de la regeneración. */
	private String message;

	public AdminIndexRegenerateResponse(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
