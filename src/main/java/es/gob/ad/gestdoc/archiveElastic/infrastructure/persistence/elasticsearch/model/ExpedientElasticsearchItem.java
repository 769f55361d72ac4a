/*
 * Represents one expedient as an Elasticsearch document. The index name comes from a Spring bean
 * expression, index settings come from a JSON file, and null fields are left out of the JSON. The
 * package-private constructor fills the expedient and archive centre and derives a readable title
 * from them.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import es.gob.ad.gestdoc.archiveElastic.application.model.IndexedItemTypes;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.ArchiveCenterItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.utils.JsonUtils;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.elasticsearch.annotations.Document;
import org.springframework.data.elasticsearch.annotations.Setting;

/**
 * <p>Clase para indexar expedientes en Elasticsearch.</p>
 */
@Document(indexName = "#{@elasticConfig.getIndexName()}", createIndex = true)
@Setting(settingPath = "/settings/settings.json")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ExpedientElasticsearchItem extends ElasticsearchItem {

	/**
	 * Identificador de versión de serialización
	 */
	private static final long serialVersionUID = 9128178505275164375L;

	/**
	 * Atributo para imprimir trazas en el log
	 */
	@JsonIgnore
	private static final Logger logger = LoggerFactory.getLogger(ExpedientElasticsearchItem.class);

	/**
	 * Constructor por defecto
	 */
	@JsonCreator
	public ExpedientElasticsearchItem() {
		// The parent constructor sets tipo to EXPEDIENT and stamps fechaCreacion with the current
		// time.
		super(IndexedItemTypes.EXPEDIENT);
	}

	/**
	 * Constructor con datos del expediente
	 */
	ExpedientElasticsearchItem(final String expedient, final ArchiveCenterItem centroArchivo) {
		// Chaining first keeps tipo and fechaCreacion set before the expedient fields are filled.
		this();
		this.idExpediente = expedient;
		this.centroArchivo = centroArchivo;

		// centroArchivo must be non-null because its name is read; for example, expedient "E1" in
		// centre "C" gives "Expediente E1 perteneciente al centro de archivo C".
		titulo = String.format("Expediente %s perteneciente al centro de archivo %s", getIdExpediente(), getCentroArchivo().getNombre());
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		try {
			return JsonUtils.convertObjectToPrettyJsonString(this);
		} catch (IOException e) {
			logger.debug("Error convirtiendo a JSON: " + e.getMessage(), e);
			// The parent toString retries the same JSON conversion and returns Object's default
			// text only if that also fails.
			return super.toString();
		}
	}
}
