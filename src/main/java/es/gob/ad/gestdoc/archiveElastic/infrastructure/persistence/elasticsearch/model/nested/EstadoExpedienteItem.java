/*
 * Stores an expedient's state inside the index. nombre is a keyword, so filters match the whole
 * code exactly and never a fragment of it, while descripcion is analyzed text for word search.
 * Both are stored fields that can be read without the source.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested;

import java.io.Serializable;

import org.springframework.data.elasticsearch.annotations.Field;
import org.springframework.data.elasticsearch.annotations.FieldType;

/**
 * <p>Estado de un expediente indexado.</p>
 */
public class EstadoExpedienteItem implements Serializable {

	private static final long serialVersionUID = -3312750118745566031L;

	/**
	 * Nombre del estado (INGRESO, PREINGRESO...)
	 */
	@Field(store = true, type = FieldType.Keyword)
	private String nombre;

	/**
	 * Descripción del estado
	 */
	@Field(store = true, type = FieldType.Text)
	private String descripcion;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
