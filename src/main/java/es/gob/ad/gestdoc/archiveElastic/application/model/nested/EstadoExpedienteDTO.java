/*
 * Describes an expedient's state for the API as a mutable pair: nombre holds the state code and
 * descripcion its readable text. Nothing here limits nombre to the listed examples, so any string,
 * or null, is accepted.
 */
package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Estado del Expediente
 *
 */
@ApiModel(value = "EstadoExpedienteDTO", description = "Estado del Expediente")
public class EstadoExpedienteDTO {
	/**
	 * Nombre del estado (INGRESO, PREINGRESO...)
	 */
	@ApiModelProperty(value = "Nombre del estado", position = 0)
	private String nombre;
	/**
	 * Descripción del estado
	 */
	@ApiModelProperty(value = "Descripción del estado", position = 1)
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
