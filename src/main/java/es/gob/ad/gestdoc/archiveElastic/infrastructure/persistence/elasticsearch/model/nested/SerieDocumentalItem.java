/*
 * Stores the documentary series of an indexed element. id and codigoClasificacionFuncional are
 * keywords matched only as exact values, nombre is analyzed text, and unidadOrganica is a list of
 * keywords; all four are stored fields.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.elasticsearch.annotations.Field;
import org.springframework.data.elasticsearch.annotations.FieldType;

/**
 * <p>Serie documental de un elemento indexado.</p>
 */
public class SerieDocumentalItem implements Serializable {

	private static final long serialVersionUID = -8569532127064921127L;

	/**
	 * Identificador de la Serie Documental
	 */
	@Field(store = true, type = FieldType.Keyword)
	private String id;

	/**
	 * Nombre de la Serie Documental
	 */
	@Field(store = true, type = FieldType.Text)
	private String nombre;

	/**
	 * Código de clasificación funcional de la Serie Documental
	 */
	@Field(store = true, type = FieldType.Keyword)
	private String codigoClasificacionFuncional;

	/**
	 * DIR3 de las Unidades Orgánicas asociadas
	 */
	@Field(store = true, type = FieldType.Keyword)
	private List<String> unidadOrganica;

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

	public String getCodigoClasificacionFuncional() {
		return codigoClasificacionFuncional;
	}

	public void setCodigoClasificacionFuncional(String codigoClasificacionFuncional) {
		this.codigoClasificacionFuncional = codigoClasificacionFuncional;
	}

	public List<String> getUnidadOrganica() {
		return unidadOrganica;
	}

	/**
	 * The list is kept by reference, not copied. Elasticsearch indexes it as a multi-valued
	 * keyword field, so a term filter on one code matches when any element equals it: ["A1","B2"]
	 * matches B2 but not B.
	 */
	public void setUnidadOrganica(List<String> unidadOrganica) {
		this.unidadOrganica = unidadOrganica;
	}
}
