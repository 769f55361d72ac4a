/*
 * Stores one metadata entry of an indexed element. id is a keyword for exact matching and
 * aggregations, and value is analyzed text searched by words, so a query for one word of a longer
 * value still finds the entry.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested;

import java.io.Serializable;

import org.springframework.data.elasticsearch.annotations.Field;
import org.springframework.data.elasticsearch.annotations.FieldType;

/**
 * <p>Metadato de un elemento indexado.</p>
 */
public class MetadataItem implements Serializable {

	private static final long serialVersionUID = 5208467394117853172L;

	/**
	 * Identificador del metadato
	 */
	@Field(store = true, type = FieldType.Keyword)
	private String id;

	/**
	 * Valor del metadato
	 */
	@Field(store = true, type = FieldType.Text)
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
