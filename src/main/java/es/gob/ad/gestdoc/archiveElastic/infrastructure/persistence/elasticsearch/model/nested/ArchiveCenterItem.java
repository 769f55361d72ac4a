/*
 * Stores an archive center inside an indexed element. id is a keyword, matched only as a whole
 * exact value, while nombre is text, split into terms for full-text search. store = true keeps
 * each field retrievable on its own, apart from the source.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested;

import java.io.Serializable;

import org.springframework.data.elasticsearch.annotations.Field;
import org.springframework.data.elasticsearch.annotations.FieldType;

/**
 * <p>Centro de archivo de un elemento indexado.</p>
 */
public class ArchiveCenterItem implements Serializable {

	private static final long serialVersionUID = 2365214410387316231L;

	/**
	 * Identificador del centro de archivo
	 */
	@Field(store = true, type = FieldType.Keyword)
	private String id;

	/**
	 * Nombre del centro de archivo
	 */
	@Field(store = true, type = FieldType.Text)
	private String nombre;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
