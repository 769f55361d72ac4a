/*
 * Holds one expedient as indexed in Elasticsearch. It adds no fields to those of ElasticsearchDTO,
 * only a fixed EXPEDIENT type, a constructor that builds the title and its own JSON property
 * order. Jackson writes only its non-null properties.
 */
package es.gob.ad.gestdoc.archiveElastic.application.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import es.gob.ad.gestdoc.archiveElastic.application.model.nested.ArchiveCenterDTO;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.utils.JsonUtils;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * <p>Clase que representa toda la información de un expediente indexada en Elasticsearch.</p> 
 * <b>Project:</b> Gestdoc<br/>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "titulo", "tipo", "idExpediente",  "metadatoNombreNatural",  "fechaIngreso", "metadatoFechaFin",
   "metadatoFechaFinExpediente", "fechaCreacion", "fechaModificacion", "metadatoCondicionesReutilizacion",
   "metadatoNivelConfidencialidad", "metadatoSensibilidadDatosPersonales", "codigoClasificacionFuncional", "uriNas",
   "estadoExpediente", "serieDocumental", "centroArchivo", "metadatosEni", "metadatosAdicionales" })
public class ExpedientElasticsearchDTO extends ElasticsearchDTO {


   private static final long serialVersionUID = 9128178505275164375L;
   
   
   @JsonIgnore
   private final static Logger logger = LoggerFactory.getLogger(ExpedientElasticsearchDTO.class);


   // Used by Jackson; it passes EXPEDIENT to the base constructor, which also sets fechaCreacion
   // to the current time.
   @JsonCreator
   public ExpedientElasticsearchDTO() {
      super(IndexedItemTypes.EXPEDIENT);
   }

   
   // Package-private. centroArchivo must not be null, since its name is read for the title: for
   // expedient "E1" and a centre named "C", the title is "Expediente E1 perteneciente al centro de
   // archivo C".
   ExpedientElasticsearchDTO(final String expedient, final ArchiveCenterDTO centroArchivo) {
      this();
      this.idExpediente = expedient;
      this.centroArchivo = centroArchivo;
      this.titulo = String.format("Expediente %s perteneciente al centro de archivo %s", 
         this.getIdExpediente(), this.getCentroArchivo().getNombre());
   }


   // On IOException it logs at debug level and delegates to ElasticsearchDTO.toString, which tries
   // the same conversion once more before falling back to Object's form.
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
