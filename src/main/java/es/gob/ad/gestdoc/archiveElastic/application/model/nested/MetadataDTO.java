/*
 * Carries one metadata entry for the API as an id/value pair. Both are free strings with no
 * validation, and nothing here stops two entries from sharing an id.
 */
package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Metadato
 *
 */
@ApiModel(value = "MetadataDTO", description = "Metadato")
public class MetadataDTO {
	/**
	 * Identificador del metadato
	 */
	@ApiModelProperty(value = "Identificador del metadato", position = 0)
	private String id;
	/**
	 * Valor del metadato
	 */
	@ApiModelProperty(value = "Valor del metadato", position = 1)
	private String value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
