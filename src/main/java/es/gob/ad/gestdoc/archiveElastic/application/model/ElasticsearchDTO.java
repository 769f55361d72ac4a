/*
 * Abstract base for every item placed in the search index: title, item type, identifiers, archive
 * centre, documentary series, expedient state, dates, storage location and metadata arrays.
 * Subclasses choose their item type through the typed constructor, which also stamps fechaCreacion
 * with the current time, while the plain constructor leaves both null. setMetadatoEspecial routes
 * selected metadata values into dedicated string fields by comparing the incoming identifier with
 * values looked up in SpecialMetadataIdentifiers.EEMGDE_IDENTIFIERS. Dates annotated with
 * JsonFormat are written as strings in the Europe/Madrid zone, and toString returns the object's
 * JSON pretty-printed.
 */
package es.gob.ad.gestdoc.archiveElastic.application.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import es.gob.ad.gestdoc.archiveElastic.application.model.nested.ArchiveCenterDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.EstadoExpedienteDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.MetadataDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SerieDocumentalDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SpecialMetadataIdentifiers;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.utils.JsonUtils;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * <p>Clase base con la información común de los elementos indexados en Elasticsearch.</p> 
 * <b>Project:</b> Gestdoc<br/>
 */
public abstract class ElasticsearchDTO implements Serializable {

   private static final long serialVersionUID = 86974233730134225L;

   @JsonIgnore
   private final static Logger logger = LoggerFactory.getLogger(ElasticsearchDTO.class);

   /**
    * Free text; the subclasses' package-private constructors compose it from the identifiers and
    * the centre's name.
    */
   @ApiModelProperty(value = "Título del elemento", position = 1)
   protected String titulo;

   /**
    * Written to JSON through IndexedItemTypes.toString, so it appears as "expedient" or
    * "document".
    */
   @ApiModelProperty(value = "Tipo de elemento", position = 2)
   protected IndexedItemTypes tipo;

   @ApiModelProperty(value = "Centro de Archivo del Expediente", position = 19)
   protected ArchiveCenterDTO centroArchivo;

   @ApiModelProperty(value = "Identificador del Expediente", position = 3)
   protected String idExpediente;

   /**
    * Written as a day-only string in Madrid time, so the time of day is lost; in winter, an
    * instant at 23:30 UTC comes out as the next calendar day, because Madrid is then one hour
    * ahead.
    */
   @ApiModelProperty(value = "Fecha de ingreso", position = 7)
   @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd/MM/yyyy", locale = "es_ES", timezone = "Europe/Madrid")
   protected Date fechaIngreso;

   @ApiModelProperty(value = "Serie documental del Expediente", position = 18)
   protected SerieDocumentalDTO serieDocumental;

   /**
    * The setters store these arrays and the getters return them as they are, without copying, so a
    * caller that changes an element also changes this object.
    */
   @ApiModelProperty(value = "Metadatos ENI", position = 20)
   protected MetadataDTO[] metadatosEni;

   @ApiModelProperty(value = "Metadatos Adicionales", position = 21)
   protected MetadataDTO[] metadatosAdicionales;

   /**
    * Private, unlike the other fields, so subclasses reach it only through its getter and setter.
    */
   @ApiModelProperty(value = "Código de Clasificacion Funcional", position = 15)
   private String codigoClasificacionFuncional;

   @ApiModelProperty(value = "Metadato Nombre Natural", position = 5)
   protected String metadatoNombreNatural;

   /**
    * Holds the raw string given to setMetadatoEspecial or to its setter;
    * metadatoFechaFinExpediente holds a Joda DateTime instead.
    */
   @ApiModelProperty(value = "Metadato Fecha Fin", position = 8)
   protected String metadatoFechaFin;

   @ApiModelProperty(value = "Metadato Sensibilidad de Datos Personales", position = 14)
   protected String metadatoSensibilidadDatosPersonales;

   @ApiModelProperty(value = "Metadato Nivel de Confidencialidad", position = 13)
   protected String metadatoNivelConfidencialidad;

   @ApiModelProperty(value = "Metadato Condiciones de Reutilizacion", position = 12)
   protected String metadatoCondicionesReutilizacion;

   /**
    * Filled with the moment of construction by the typed constructor and written with seconds, in
    * Madrid time.
    */
   @ApiModelProperty(value = "Fecha de creación", position = 10)
   @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd/MM/yyyy HH:mm:ss", locale = "es_ES", timezone = "Europe/Madrid")
   protected Date fechaCreacion;

   @ApiModelProperty(value = "Fecha de modificación", position = 11)
   @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd/MM/yyyy HH:mm:ss", locale = "es_ES", timezone = "Europe/Madrid")
   protected Date fechaModificacion;

   @ApiModelProperty(value = "Ubicación del expediente en el almacenamiento", position = 16)
   protected String uriNas;

   @ApiModelProperty(value = "Metadato Fecha Fin del Expediente", position = 9)
   protected DateTime metadatoFechaFinExpediente;

   @ApiModelProperty(value = "Estado del Expediente", position = 17)
   protected EstadoExpedienteDTO estadoExpediente;

   /**
    * Package-private identifier of the item in Elasticsearch; setId and setIdElasticsearch both
    * write it and have the same effect.
    */
   @ApiModelProperty(value = "Id en Elasticsearch", position = 0)
   String id;

   /**
    * Subclasses pass their own item type here. Because fechaCreacion receives the current time,
    * every object built through a subclass has a creation date before any setter runs; when
    * Jackson builds one, a fechaCreacion present in the JSON replaces that value through the
    * setter.
    */
   @JsonCreator
   public ElasticsearchDTO(final IndexedItemTypes tipo) {
      super();
      this.tipo = tipo;
      this.fechaCreacion = new Date();
   }

   /**
    * Leaves tipo and fechaCreacion null; neither subclass shown calls it.
    */
   public ElasticsearchDTO() {
      super();
   }

   public String getUriNas() {
      return this.uriNas;
   }

   public void setUriNas(final String uriNas) {
      this.uriNas = uriNas;
   }

   public String getId() {
      return this.id;
   }

   public void setId(String idElasticsearch) {
      this.id = idElasticsearch;
   }

   public String getTitulo() {
      return this.titulo;
   }

   public void setTitulo(final String titulo) {
      this.titulo = titulo;
   }

   public IndexedItemTypes getTipo() {
      return this.tipo;
   }

   public void setTipo(final IndexedItemTypes tipo) {
      this.tipo = tipo;
   }

   public ArchiveCenterDTO getCentroArchivo() {
      return this.centroArchivo;
   }

   public void setCentroArchivo(ArchiveCenterDTO centroArchivo) {
      this.centroArchivo = centroArchivo;
   }

   public String getIdExpediente() {
      return this.idExpediente;
   }

   public void setIdExpediente(final String idExpediente) {
      this.idExpediente = idExpediente;
   }

   public Date getFechaIngreso() {
      return this.fechaIngreso;
   }

   public void setFechaIngreso(final Date fechaIngreso) {
      this.fechaIngreso = fechaIngreso;
   }

   public SerieDocumentalDTO getSerieDocumental() {
      return this.serieDocumental;
   }

   public void setSerieDocumental(SerieDocumentalDTO serieDocumental) {
      this.serieDocumental = serieDocumental;
   }

   public MetadataDTO[] getMetadatosEni() {
      return this.metadatosEni;
   }

   public void setMetadatosEni(MetadataDTO[] metadatosEni) {
      this.metadatosEni = metadatosEni;
   }

   public MetadataDTO[] getMetadatosAdicionales() {
      return this.metadatosAdicionales;
   }

   public void setMetadatosAdicionales(MetadataDTO[] metadatosAdicionales) {
      this.metadatosAdicionales = metadatosAdicionales;
   }

   public Date getFechaCreacion() {
      return this.fechaCreacion;
   }

   public void setFechaCreacion(final Date fechaCreacion) {
      this.fechaCreacion = fechaCreacion;
   }

   public Date getFechaModificacion() {
      return this.fechaModificacion;
   }

   public void setFechaModificacion(final Date fechaModificacion) {
      this.fechaModificacion = fechaModificacion;
   }

   public void setIdElasticsearch(String elasticsearchId) {
      this.id = elasticsearchId;
   }

   public String getCodigoClasificacionFuncional() {
      return this.codigoClasificacionFuncional;
   }

   public void setCodigoClasificacionFuncional(final String codigoClasificacionFuncional) {
      this.codigoClasificacionFuncional = codigoClasificacionFuncional;
   }


   /**
    * Stores valor in one of five dedicated fields when identificadorMetadato equals the identifier
    * registered for that metadata under eemgdeVersion. Each lookup key is a fixed prefix plus the
    * version, so version "2" looks up "NOMBRE_NOMBRE_NATURAL_V2"; if the map returns a value equal
    * to identificadorMetadato, metadatoNombreNatural is set and the method returns. The checks run
    * in the order below and stop at the first match, so at most one field changes; a null version
    * turns the key suffix into "Vnull".
    */
   public void setMetadatoEspecial(final String identificadorMetadato, final String eemgdeVersion, final String valor) {
      // Nombre natural
      String id = SpecialMetadataIdentifiers.EEMGDE_IDENTIFIERS.get("NOMBRE_NOMBRE_NATURAL_V" + eemgdeVersion);
      // The null check skips keys the map lacks for this version. Calling equals on the looked-up
      // value, not on the argument, means a null identificadorMetadato matches nothing instead of
      // throwing.
      if (id != null && id.equals(identificadorMetadato)) {
         this.setMetadatoNombreNatural(valor);
         return;
      }
      // Fecha fin
      id = SpecialMetadataIdentifiers.EEMGDE_IDENTIFIERS.get("FECHAS_FECHA_FIN_V" + eemgdeVersion);
      if (id != null && id.equals(identificadorMetadato)) {
         this.setMetadatoFechaFin(valor);
         return;
      }
      // Sensibilidad de datos de carácter personal
      id = SpecialMetadataIdentifiers.EEMGDE_IDENTIFIERS
         .get("SEGURIDAD_SENSIBILIDAD_DATOS_CARACTER_PERSONAL_V" + eemgdeVersion);
      if (id != null && id.equals(identificadorMetadato)) {
         this.setMetadatoSensibilidadDatosPersonales(valor);
         return;
      }
      // Nivel de confidencialidad
      id = SpecialMetadataIdentifiers.EEMGDE_IDENTIFIERS
         .get("SEGURIDAD_NIVEL_CONFIDENCIALIDAD_INFORMACION_V" + eemgdeVersion);
      if (id != null && id.equals(identificadorMetadato)) {
         this.setMetadatoNivelConfidencialidad(valor);
         return;
      }
      // Condiciones de reutilización
      id = SpecialMetadataIdentifiers.EEMGDE_IDENTIFIERS
         .get("DERECHOS_ACCESO_USO_REUTILIZACION_CONDICIONES_ACCESO_REUTILIZACION_V" + eemgdeVersion);
      // This is the last check; when none of the five keys matched, the method ends without
      // changing any field.
      if (id != null && id.equals(identificadorMetadato)) {
         this.setMetadatoCondicionesReutilizacion(valor);
         return;
      }
   }


   public String getMetadatoNombreNatural() {
      return this.metadatoNombreNatural;
   }

   public void setMetadatoNombreNatural(final String metadatoNombreNatural) {
      this.metadatoNombreNatural = metadatoNombreNatural;
   }

   public String getMetadatoFechaFin() {
      return this.metadatoFechaFin;
   }

   public void setMetadatoFechaFin(final String metadatoFechaFin) {
      this.metadatoFechaFin = metadatoFechaFin;
   }

   public String getMetadatoSensibilidadDatosPersonales() {
      return this.metadatoSensibilidadDatosPersonales;
   }

   public void setMetadatoSensibilidadDatosPersonales(String metadatoSensibilidadDatosPersonales) {
      this.metadatoSensibilidadDatosPersonales = metadatoSensibilidadDatosPersonales;
   }

   public String getMetadatoNivelConfidencialidad() {
      return this.metadatoNivelConfidencialidad;
   }

   public void setMetadatoNivelConfidencialidad(final String metadatoNivelConfidencialidad) {
      this.metadatoNivelConfidencialidad = metadatoNivelConfidencialidad;
   }

   public String getMetadatoCondicionesReutilizacion() {
      return this.metadatoCondicionesReutilizacion;
   }

   public void setMetadatoCondicionesReutilizacion(final String metadatoCondicionesReutilizacion) {
      this.metadatoCondicionesReutilizacion = metadatoCondicionesReutilizacion;
   }

   public DateTime getMetadatoFechaFinExpediente() {
      return this.metadatoFechaFinExpediente;
   }

   public void setMetadatoFechaFinExpediente(final DateTime metadatoFechaFinExpediente) {
      this.metadatoFechaFinExpediente = metadatoFechaFinExpediente;
   }

   public EstadoExpedienteDTO getEstadoExpediente() {
      return this.estadoExpediente;
   }

   public void setEstadoExpediente(final EstadoExpedienteDTO estadoExpediente) {
      this.estadoExpediente = estadoExpediente;
   }

   /**
    * Pretty-printed JSON from JsonUtils. On IOException the error is logged at debug level and
    * Object's class-name-and-hash form is returned, so callers never see the exception.
    */
   @Override
   public String toString() {
      try {
         return JsonUtils.convertObjectToPrettyJsonString(this);
      } catch (IOException e) {
         logger.debug("Error convirtiendo a JSON: " + e.getMessage(), e);
         return super.toString();
      }
   }

}
