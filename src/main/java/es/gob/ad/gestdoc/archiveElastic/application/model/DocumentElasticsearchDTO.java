/*
 * Holds one document as indexed in Elasticsearch, adding a document id, content metadata, the
 * parent expedient's natural name and the document origin to the common fields inherited from
 * ElasticsearchDTO. Every constructor marks the item as DOCUMENT and stamps a creation time
 * through the base constructor. Jackson writes only non-null properties, in the order given by
 * JsonPropertyOrder, and toString returns that same JSON pretty-printed.
 */
package es.gob.ad.gestdoc.archiveElastic.application.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import es.gob.ad.gestdoc.archiveElastic.application.model.nested.ArchiveCenterDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.AttachmentDTO;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.utils.JsonUtils;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.elasticsearch.annotations.Field;
import org.springframework.data.elasticsearch.annotations.FieldType;

/** 
 * <p>Clase que representa toda la información de un documento indexada en Elasticsearch.</p> 
 * <b>Project:</b> Gestdoc<br/>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "titulo", "tipo", "idExpediente", "idDocumento", "metadatoNombreNatural", "metadatoNombreNaturalExpediente",
    "origenDocumento", "fechaIngreso", "metadatoFechaFin", "metadatoFechaFinExpediente", "fechaCreacion", "fechaModificacion",
    "metadatoCondicionesReutilizacion", "metadatoNivelConfidencialidad", "metadatoSensibilidadDatosPersonales",
    "codigoClasificacionFuncional", "uriNas", "estadoExpediente", "serieDocumental", "centroArchivo", "metadatosEni",
    "metadatosAdicionales", "metadatosContenido" })
public class DocumentElasticsearchDTO extends ElasticsearchDTO {


   private static final long serialVersionUID = -4883139274273205045L;
   
   
   @JsonIgnore
   private final static Logger logger = LoggerFactory.getLogger(DocumentElasticsearchDTO.class);
   
   
   // Stored and mapped as text, which Elasticsearch analyzes, so searches can match individual
   // terms of the identifier.
   @ApiModelProperty(value = "Identificador del Documento", position = 4)
   @Field(store = true, type = FieldType.Text)
   protected String idDocumento;
   
   @ApiModelProperty(value = "Metadatos del Contenido", position = 22)
   protected AttachmentDTO metadatosContenido;
   
   // Mapped as a keyword, so it is matched only as one whole value; it is separate from the
   // inherited metadatoNombreNatural, which belongs to the document itself.
   @ApiModelProperty(value = "Metadato Nombre Natural del Expediente", position = 6)
   @Field(store = true, type = FieldType.Keyword)
   protected String metadatoNombreNaturalExpediente;
   
   @ApiModelProperty(value = "Origen del Documento", position = 6)
   @Field(store = true, type = FieldType.Text)
   protected String origenDocumento;


   // Used by Jackson; passing DOCUMENT to the base constructor fixes tipo and sets fechaCreacion
   // to the current time before any property is applied.
   @JsonCreator
   public DocumentElasticsearchDTO() {
      super(IndexedItemTypes.DOCUMENT);
   }

   
   // Package-private, so only code in this package can use it. centroArchivo must not be null
   // because its name is read for the title: for idDocumento "D1", expedient "E1" and a centre
   // named "C", the title becomes "Documento D1 perteneciente al expediente E1 del centro de
   // archivo C".
   DocumentElasticsearchDTO(final String idDocumento, final String expedient, final ArchiveCenterDTO centroArchivo) {
      // Runs the no-argument constructor first, so tipo and fechaCreacion are set before the
      // identifiers below.
      this();
      this.idDocumento  = idDocumento;
      this.idExpediente = expedient;
      this.centroArchivo = centroArchivo;
      this.titulo = String.format("Documento %s perteneciente al expediente %s del centro de archivo %s", 
         this.getIdDocumento(), this.getIdExpediente(), this.getCentroArchivo().getNombre());
   }



   public String getIdDocumento() {
      return this.idDocumento;
   }


   public void setIdDocumento(final String idDocumento) {
      this.idDocumento = idDocumento;
   }
   
   
   public AttachmentDTO getMetadatosContenido() {
      return this.metadatosContenido;
   }
   
   
   public void setMetadatosContenido(final AttachmentDTO metadatosContenido) {
      this.metadatosContenido = metadatosContenido;
   }
   
   public String getMetadatoNombreNaturalExpediente() {
      return this.metadatoNombreNaturalExpediente;
   }
   
   
   public void setMetadatoNombreNaturalExpediente(final String metadatoNombreNaturalExpediente) {
      this.metadatoNombreNaturalExpediente = metadatoNombreNaturalExpediente;
   }

   
   public String getOrigenDocumento() {
      return this.origenDocumento;
   }


   public void setOrigenDocumento(String origenDocumento) {
      this.origenDocumento = origenDocumento;
   }


   // Returns the pretty-printed JSON of this object. On IOException the error is logged at debug
   // level and super.toString() is returned; that is ElasticsearchDTO's version, which tries the
   // same conversion once more and only then falls back to Object's class-name-and-hash form. The
   // exception never reaches the caller.
   @Override
   public String toString() {
      try {
         return JsonUtils.convertObjectToPrettyJsonString(this);
      } catch (IOException e) {
         logger.debug( "Error convirtiendo a JSON: " + e.getMessage(), e);
         return super.toString();
      }
   }

}
