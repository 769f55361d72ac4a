/*
 * Carries an archive center's identifier and name as a plain mutable bean for the API layer. The
 * Swagger annotations only describe the fields in the generated documentation, and their position
 * values put id first and nombre second there.
 */
package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Centro de Archivo
 *
 */
@ApiModel(value = "ArchiveCenterDTO", description = "Centro de Archivo")
public class ArchiveCenterDTO {
	/**
	 * Identificador del Centro de Archivo
	 */
	@ApiModelProperty(value = "Identificador del Centro de Archivo", position = 0)
	private String id;
	/**
	 * Nombre del Centro de Archivo
	 */
	@ApiModelProperty(value = "Nombre del Centro de Archivo", position = 1)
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
