/*
 * Maps a document entry stored in Elasticsearch through Spring Data; both constructors fix the
 * type to DOCUMENT, and the index name is resolved at runtime from a bean. Keyword fields hold
 * exact values for filtering, JSON output leaves out null fields, and toString renders the item as
 * pretty JSON.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import es.gob.ad.gestdoc.archiveElastic.application.model.IndexedItemTypes;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.ArchiveCenterItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.AttachmentItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.utils.JsonUtils;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.elasticsearch.annotations.Document;
import org.springframework.data.elasticsearch.annotations.Field;
import org.springframework.data.elasticsearch.annotations.FieldType;

/**
 * The SpEL expression calls getIndexName() on the bean named elasticConfig, so the index name
 * comes from configuration rather than a literal.
 */
@Document(indexName = "#{@elasticConfig.getIndexName()}")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DocumentElasticsearchItem extends ElasticsearchItem {

	private static final long serialVersionUID = -4883139274273205045L;

	@JsonIgnore
	private static final Logger logger = LoggerFactory.getLogger(DocumentElasticsearchItem.class);

	/**
	 * Keyword type stores the whole value without analysis, which exact terms filters such as the
	 * extractor's idDocumento and origenDocumento filters depend on.
	 */
	@Field(store = true, type = FieldType.Keyword)
	protected String idDocumento;

	@Field(store = true, type = FieldType.Keyword)
	protected String metadatoNombreNaturalExpediente;
	
	protected AttachmentItem metadatosContenido;

	@Field(store = true, type = FieldType.Keyword)
	protected String origenDocumento;

	/**
	 * No-argument constructor used by Jackson; it fixes the type as DOCUMENT, and the other
	 * properties are filled after construction.
	 */
	@JsonCreator
	public DocumentElasticsearchItem() {
		super(IndexedItemTypes.DOCUMENT);
	}

	/**
	 * Also builds a readable title from the ids and the archive centre's name, so centroArchivo
	 * must be non-null.
	 */
	DocumentElasticsearchItem(String idDocumento, String expedient, ArchiveCenterItem centroArchivo) {
		this();
		this.idDocumento = idDocumento;
		idExpediente = expedient;
		this.centroArchivo = centroArchivo;
		titulo = String.format("Documento %s perteneciente al expediente %s del centro de archivo %s",
				getIdDocumento(), getIdExpediente(), getCentroArchivo().getNombre());
	}

	public String getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}

	public AttachmentItem getMetadatosContenido() {
		return metadatosContenido;
	}

	public void setMetadatosContenido(AttachmentItem metadatosContenido) {
		this.metadatosContenido = metadatosContenido;
	}

	public String getMetadatoNombreNaturalExpediente() {
		return metadatoNombreNaturalExpediente;
	}

	public void setMetadatoNombreNaturalExpediente(String metadatoNombreNaturalExpediente) {
		this.metadatoNombreNaturalExpediente = metadatoNombreNaturalExpediente;
	}

	public String getOrigenDocumento() {
		return origenDocumento;
	}

	public void setOrigenDocumento(String origenDocumento) {
		this.origenDocumento = origenDocumento;
	}

	@Override
	public String toString() {
		// If JSON conversion throws an IOException, it is logged at debug level and the inherited
		// toString result is returned, so that exception does not reach the caller.
		try {
			return JsonUtils.convertObjectToPrettyJsonString(this);
		} catch (IOException e) {
			logger.debug("Error convirtiendo a JSON: " + e.getMessage(), e);
			return super.toString();
		}
	}
}
