/*
 * Holds the free text to look for in document contents. Nothing here trims it or checks for empty
 * input, so null and blank values pass through as given.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.dto.request;

/**
 * DTO para buscar documentos por el texto de su contenido.
 */
public class DocumentoBuscarPorContenidoRequest {

	/** Texto a buscar en el contenido de los documentos. */
	private String texto;

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}
}
