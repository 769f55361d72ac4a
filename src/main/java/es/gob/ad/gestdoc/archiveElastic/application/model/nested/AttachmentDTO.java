/*
 * Carries the descriptive metadata taken from a document's content (author, text, size, MIME type,
 * date, keywords, language, name and title) as a mutable bean for the API. Its fields match
 * AttachmentItem one to one, but it has no Jackson annotations of its own. Every field is
 * independent of the others and may be null.
 */
package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Metadatos del contenido (adjunto) de un documento
 *
 */
@ApiModel(value = "AttachmentDTO", description = "Metadatos del contenido del documento")
public class AttachmentDTO {
	/**
	 * The position values 0 to 8 only set the order of the properties in the generated Swagger
	 * documentation.
	 */
	@ApiModelProperty(value = "Autor", position = 0)
	private String author;
	@ApiModelProperty(value = "Contenido textual", position = 1)
	private String content;
	/**
	 * This is a boxed Long, so an unknown length stays null instead of reading as 0.
	 */
	@ApiModelProperty(value = "Longitud del contenido", position = 2)
	private Long contentLength;
	@ApiModelProperty(value = "Tipo MIME del contenido", position = 3)
	private String contentType;
	/**
	 * date and keywords are plain strings. Nothing here parses them or checks their format, so
	 * they pass through exactly as received.
	 */
	@ApiModelProperty(value = "Fecha", position = 4)
	private String date;
	@ApiModelProperty(value = "Palabras clave", position = 5)
	private String keywords;
	@ApiModelProperty(value = "Idioma", position = 6)
	private String language;
	@ApiModelProperty(value = "Nombre", position = 7)
	private String name;
	@ApiModelProperty(value = "Título", position = 8)
	private String title;

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Long getContentLength() {
		return contentLength;
	}

	public void setContentLength(Long contentLength) {
		this.contentLength = contentLength;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
