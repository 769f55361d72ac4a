/*
 * Holds the content metadata of an indexed document, and this is the object serialized to JSON for
 * partial updates. Unlike the other Item classes it declares no @Field mappings, so none of its
 * field types are set here. Because null fields are left out, an item with only title set
 * serializes as {"metadatosContenido":{"title":"X"}} when root wrapping is enabled on the
 * ObjectMapper.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;

/**
 * <p>Metadatos del contenido (adjunto) de un documento indexado. Su nombre raíz es el del campo
 * del documento que lo contiene, de modo que una actualización parcial se fusiona en él; los
 * campos nulos no se envían y conservan su valor.</p>
 */
@JsonRootName("metadatosContenido")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AttachmentItem implements Serializable {

	private static final long serialVersionUID = 7459380128163622093L;

	private String author;

	/**
	 * Contenido textual del documento
	 */
	private String content;

	/**
	 * This is a boxed Long rather than long. A primitive would always serialize as 0 and, under
	 * NON_NULL, would overwrite the stored length on every partial update.
	 */
	private Long contentLength;

	private String contentType;

	private String date;

	private String keywords;

	private String language;

	private String name;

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
