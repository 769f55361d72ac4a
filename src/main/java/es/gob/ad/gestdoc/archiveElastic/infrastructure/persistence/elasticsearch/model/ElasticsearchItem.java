package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import es.gob.ad.gestdoc.archiveElastic.application.model.IndexedItemTypes;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SpecialMetadataIdentifiers;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.ArchiveCenterItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.EstadoExpedienteItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.MetadataItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.SerieDocumentalItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.utils.JsonUtils;

import java.io.IOException;
import java.io.Serializable;
import java.time.LocalDate;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.annotation.Id;
import org.springframework.data.elasticsearch.annotations.DateFormat;
import org.springframework.data.elasticsearch.annotations.Field;
import org.springframework.data.elasticsearch.annotations.FieldType;

/**
 * <p>Clase para indexar items en Elasticsearch.</p>
 */
public abstract class ElasticsearchItem implements Serializable {

	/**
	 * Identificador de versión de serialización
	 */
	private static final long serialVersionUID = 86974233730134225L;

	/**
	 * Atributo para imprimir trazas en el log
	 */
	@JsonIgnore
	private static final Logger logger = LoggerFactory.getLogger(ElasticsearchItem.class);

	/**
	 * Título del objeto indexado
	 */
	@Field(store = true, type = FieldType.Text)
	protected String titulo;

	/**
	 * Tipo de objeto indexado
	 */
	@Field(store = true, type = FieldType.Keyword)
	protected IndexedItemTypes tipo;

	/**
	 * Centro de archivo
	 */
	@Field(type = FieldType.Object)
	protected ArchiveCenterItem centroArchivo;

	/**
	 * Identificador del expediente del que forma parte el documento que se desea indexar.
	 */
	@Field(store = true, type = FieldType.Keyword)
	protected String idExpediente;

	/**
	 * Fecha de ingreso en el centro de archivo del expediente
	 */
	@Field(type = FieldType.Date, store = true, format = DateFormat.date)
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd/MM/yyyy", locale = "es_ES", timezone="Europe/Madrid")
	protected LocalDate fechaIngreso;

	/**
	 * Serie documental a la que está asociado el expediente en el centro de archivo
	 */
	@Field(type = FieldType.Object)
	protected SerieDocumentalItem serieDocumental;

	/**
	 * Metadatos ENI del expediente
	 */
	@Field(type = FieldType.Nested, includeInParent = true)
	protected MetadataItem[] metadatosEni;

	/**
	 * Metadatos Adicionales del expediente
	 */
	@Field(type = FieldType.Nested, includeInParent = true)
	protected MetadataItem[] metadatosAdicionales;

	/**
	 * Metadatos Trazabilidad del expediente
	 */
	@Field(type = FieldType.Nested, includeInParent = true)
	protected MetadataItem[] metadatosTrazabilidad;

	/**
	 * Código de clasificación funcional del expediente
	 */
	@Field(store = true, type = FieldType.Keyword)
	private String codigoClasificacionFuncional;

	/**
	 * Metadatos: Nombre natural
	 */
	@Field(store = true, type = FieldType.Text)
	protected String metadatoNombreNatural;

	/**
	 * Metadatos: Fecha fin
	 */
	@Field(store = true, type = FieldType.Keyword)
	protected String metadatoFechaFin;

	/**
	 * Metadatos: Sensibilidad datos personales
	 */
	@Field(store = true, type = FieldType.Keyword)
	protected String metadatoSensibilidadDatosPersonales;

	/**
	 * Metadatos: Nivel confidencialidad
	 */
	@Field(store = true, type = FieldType.Keyword)
	protected String metadatoNivelConfidencialidad;

	/**
	 * Metadatos: Condiciones reutilización
	 */
	@Field(store = true, type = FieldType.Keyword)
	protected String metadatoCondicionesReutilizacion;

	/**
	 * Fecha de creación del documento digitalizado asociado al expediente
	 */
	@Field(type = FieldType.Date, store = true, format = {}, pattern = "dd/MM/yyyy HH:mm:ss")
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd/MM/yyyy HH:mm:ss", locale = "es_ES", timezone="Europe/Madrid")
	protected Date fechaCreacion;

	/**
	 * Fecha de modificación del documento digitalizado asociado al expediente
	 */
	@Field(type = FieldType.Date, store = true, format = {}, pattern = "dd/MM/yyyy HH:mm:ss")
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd/MM/yyyy HH:mm:ss", locale = "es_ES", timezone="Europe/Madrid")
	protected Date fechaModificacion;

	/**
	 * Ruta en la NAS común
	 */
	@Field(store = true, type = FieldType.Keyword)
	protected String uriNas;

	/**
	 * Fecha fin expediente
	 */
	@Field(type = FieldType.Date, store = true, format = {}, pattern = "dd/MM/yyyy HH:mm:ss")
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd/MM/yyyy HH:mm:ss", locale = "es_ES", timezone="Europe/Madrid")
	protected Date metadatoFechaFinExpediente;

	/**
	 * Estado Expediente
	 */
	@Field(type = FieldType.Object)
	protected EstadoExpedienteItem estadoExpediente;

	/**
	 * Identificador único del elemento indexado en Elasticsearch.
	 */
	@Id
	String id;

	/**
	 * Constructor
	 * @param tipo
	 * Tipo de objeto indexado
	 */
	@JsonCreator
	public ElasticsearchItem(final IndexedItemTypes tipo) {
		this.tipo = tipo;
		// Jackson also builds instances through this constructor, so every item, including a
		// deserialized one, starts with the current time as fechaCreacion. Only a later
		// setFechaCreacion call replaces it.
		this.fechaCreacion = new Date();
	}

	/**
	 * Recupera la ruta en la NAS.
	 *
	 * @return la uriNas
	 */
	public String getUriNas() {
		return this.uriNas;
	}

	/**
	 * Configura la ruta en la NAS.
	 *
	 * @param uriNas la uriNas para configurar
	 */
	public void setUriNas(final String uriNas) {
		this.uriNas = uriNas;
	}

	/**
	 * Recupera el Identificador único del elemento indexado en Elasticsearch.
	 *
	 * @return el id único
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * Configura el Identificador único del elemento indexado en Elasticsearch.
	 *
	 * @param idElasticsearch el id único a establecer
	 */
	public void setId(final String idElasticsearch) {
		this.id = idElasticsearch;
	}

	/**
	 * Recupera el título del objeto indexado.
	 *
	 * @return el titulo
	 */
	public String getTitulo() {
		return this.titulo;
	}

	/**
	 * Configura el título del objeto indexado.
	 *
	 * @param tituloExpediente el título a establecer
	 */
	public void setTitulo(final String tituloExpediente) {
		this.titulo = tituloExpediente;
	}

	/**
	 * Recupera el tipo de objeto indexado.
	 *
	 * @return el tipo
	 */
	public IndexedItemTypes getTipo() {
		return this.tipo;
	}

	/**
	 * Configura el tipo de objeto indexado.
	 *
	 * @param tipoExpediente the tipoExpediente to set
	 */
	public void setTipo(final IndexedItemTypes tipoExpediente) {
		// This replaces the type the subclass constructor fixed, so the value stored in the
		// keyword field follows whatever is set last.
		this.tipo = tipoExpediente;
	}

	/**
	 * Recupera el centro de archivo.
	 *
	 * @return el centroArchivo
	 */
	public ArchiveCenterItem getCentroArchivo() {
		return this.centroArchivo;
	}

	/**
	 * Configura el centro de archivo.
	 *
	 * @param centroArchivo el centroArchivo a establecer
	 */
	public void setCentroArchivo(final ArchiveCenterItem centroArchivo) {
		this.centroArchivo = centroArchivo;
	}

	/**
	 * Recupera el Identificador del expediente del que forma parte
	 * el documento que se desea indexar.
	 *
	 * @return el idExpediente
	 */
	public String getIdExpediente() {
		return this.idExpediente;
	}

	/**
	 * Configura el Identificador del expediente del que forma parte
	 * el documento que se desea indexar.
	 *
	 * @param idExpediente the idExpediente to set
	 */
	public void setIdExpediente(final String idExpediente) {
		this.idExpediente = idExpediente;
	}

	/**
	 * Recupera la fecha de ingreso en el centro de archivo del expediente.
	 *
	 * @return la fechaIngreso
	 */
	public LocalDate getFechaIngreso() {
		return this.fechaIngreso;
	}

	/**
	 * Configura la fecha de ingreso en el centro de archivo del expediente.
	 *
	 * @param fechaIngreso the fechaIngreso to set
	 */
	public void setFechaIngreso(final LocalDate fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	/**
	 * Recupera la serie documental a la que está asociado el expediente en el centro de archivo.
	 *
	 * @return la serieDocumental
	 */
	public SerieDocumentalItem getSerieDocumental() {
		return this.serieDocumental;
	}

	/**
	 * Configura la serie documental a la que está asociado el expediente en el centro de archivo.
	 *
	 * @param serieDocumental the serieDocumental to set
	 */
	public void setSerieDocumental(final SerieDocumentalItem serieDocumental) {
		this.serieDocumental = serieDocumental;
	}

	/**
	 * Recupera la lista de Metadatos ENI del expediente.
	 *
	 * @return la metadatosEni
	 */
	public MetadataItem[] getMetadatosEni() {
		// This returns the stored array itself, not a copy, so a caller that changes its elements
		// changes this item.
		return this.metadatosEni;
	}

	/**
	 * Configura la lista de Metadatos ENI del expediente.
	 *
	 * @param metadatosEni the metadatosEni to set
	 */
	public void setMetadatosEni(final MetadataItem[] metadatosEni) {
		// This keeps the caller's array reference, so later changes the caller makes to that array
		// show up in this item.
		this.metadatosEni = metadatosEni;
	}

	/**
	 * Recupera la lista de Metadatos Adicionales del expediente.
	 *
	 * @return la metadatosAdicionales
	 */
	public MetadataItem[] getMetadatosAdicionales() {
		// This returns the stored array itself, so changes a caller makes to its elements alter
		// this item.
		return this.metadatosAdicionales;
	}

	/**
	 * Configura la lista de Metadatos Adicionales del expediente.
	 *
	 * @param metadatosAdicionales the metadatosAdicionales to set
	 */
	public void setMetadatosAdicionales(final MetadataItem[] metadatosAdicionales) {
		this.metadatosAdicionales = metadatosAdicionales;
	}

	/**
	 * Recupera la lista de Metadatos Trazabilidad del expediente.
	 *
	 * @return la metadatosTrazabilidad
	 */
	public MetadataItem[] getMetadatosTrazabilidad() {
		// This returns the stored array itself, so changes a caller makes to its elements alter
		// this item.
		return this.metadatosTrazabilidad;
	}

	/**
	 * Configura la lista de Metadatos Trazabilidad del expediente.
	 *
	 * @param metadatosTrazabilidad the metadatosTrazabilidad to set
	 */
	public void setMetadatosTrazabilidad(final MetadataItem[] metadatosTrazabilidad) {
		this.metadatosTrazabilidad = metadatosTrazabilidad;
	}

	/**
	 * Obtiene la fecha de creación del documento digitalizado asociado al expediente.
	 *
	 * @return la fecha de creación
	 */
	public Date getFechaCreacion() {
		// This returns the same mutable Date object, so calling setTime on it changes this item's
		// creation date.
		return this.fechaCreacion;
	}

	/**
	 * Configura la fecha de creación del documento digitalizado asociado al expediente.
	 *
	 * @param fechaCreacion la fecha de creación a establecer
	 */
	public void setFechaCreacion(final Date fechaCreacion) {
		// This stores the given Date object itself, so later changes the caller makes to it affect
		// this item.
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * Obtiene la fecha de modificación del documento digitalizado asociado al expediente.
	 *
	 * @return la fecha de modificación
	 */
	public Date getFechaModificacion() {
		// This returns the same mutable Date object held by this item.
		return this.fechaModificacion;
	}

	/**
	 * Configura la fecha de modificación del documento digitalizado asociado al expediente.
	 *
	 * @param fechaModificacion la fecha de modificación a establecer
	 */
	public void setFechaModificacion(final Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	/**
	 * Configura el Identificador del elemento indexado en Elasticsearch.
	 *
	 * @param elasticsearchId el id a establecer
	 */
	public void setIdElasticsearch(final String elasticsearchId) {
		// This writes the same id field as setId, so both methods set the document identifier
		// annotated with @Id.
		this.id = elasticsearchId;
	}

	/**
	 * Recupera el código de clasificación funcional del expediente.
	 * @return el código de clasificación funcional
	 */
	public String getCodigoClasificacionFuncional() {
		return codigoClasificacionFuncional;
	}

	/**
	 * Configura el código de clasificación funcional del expediente.
	 * @param codigoClasificacionFuncional código de clasificación funcional a establecer
	 */
	public void setCodigoClasificacionFuncional(final String codigoClasificacionFuncional) {
		// Unlike the other fields, this one is private, so subclasses can reach it only through
		// these accessors.
		this.codigoClasificacionFuncional = codigoClasificacionFuncional;
	}

	/**
	 * Establece un campo del expediente con valor de un metadato especial
	 * @param identificadorMetadato
	 * Identificador del metadato
	 * @param eemgdeVersion
	 * Versión del EEMGDE
	 * @param valor
	 * Valor del metadato
	 */
	public void setMetadatoEspecial(final String identificadorMetadato, final String eemgdeVersion, final String valor) {
		// When no identifier matches, the method changes nothing and signals nothing to the
		// caller.
		String id;
		// Each lookup key is a fixed prefix plus "_V" plus the version, so version "3" looks up
		// "NOMBRE_NOMBRE_NATURAL_V3". A null version becomes the text "null" inside the key. A key
		// with no entry gives null, and that check is skipped.
		id = SpecialMetadataIdentifiers.EEMGDE_IDENTIFIERS.get("NOMBRE_NOMBRE_NATURAL_V" + eemgdeVersion);
		if (id != null) {
			// Comparing in this direction means a null identificadorMetadato never matches, so it
			// leaves every field unchanged.
			if (id.equals(identificadorMetadato)) {
				// The first matching identifier wins, and the return skips the remaining checks.
				// If two keys of one version map to the same identifier, only the earlier field is
				// set. A null valor clears the field.
				this.setMetadatoNombreNatural(valor);
				return;
			}
		}
		id = SpecialMetadataIdentifiers.EEMGDE_IDENTIFIERS.get("FECHAS_FECHA_FIN_V" + eemgdeVersion);
		if (id != null) {
			if (id.equals(identificadorMetadato)) {
				this.setMetadatoFechaFin(valor);
				return;
			}
		}
		id = SpecialMetadataIdentifiers.EEMGDE_IDENTIFIERS.get("SEGURIDAD_SENSIBILIDAD_DATOS_CARACTER_PERSONAL_V" + eemgdeVersion);
		if (id != null) {
			if (id.equals(identificadorMetadato)) {
				this.setMetadatoSensibilidadDatosPersonales(valor);
				return;
			}
		}
		id = SpecialMetadataIdentifiers.EEMGDE_IDENTIFIERS.get("SEGURIDAD_NIVEL_CONFIDENCIALIDAD_INFORMACION_V" + eemgdeVersion);
		if (id != null) {
			if (id.equals(identificadorMetadato)) {
				this.setMetadatoNivelConfidencialidad(valor);
				return;
			}
		}
		id = SpecialMetadataIdentifiers.EEMGDE_IDENTIFIERS.get("DERECHOS_ACCESO_USO_REUTILIZACION_CONDICIONES_ACCESO_REUTILIZACION_V" + eemgdeVersion);
		if (id != null) {
			if (id.equals(identificadorMetadato)) {
				// This is the last candidate, so it needs no return. The order of the checks only
				// matters when identifiers repeat within a version.
				this.setMetadatoCondicionesReutilizacion(valor);
			}
		}
	}

	/**
	 * Devuelve el valor del metadato nombre natural.
	 * @return nombre natural
	 */
	public String getMetadatoNombreNatural() {
		return this.metadatoNombreNatural;
	}

	/**
	 * Fija el valor del metadato nombre natural.
	 * @param metadatoNombreNatural valor
	 */
	public void setMetadatoNombreNatural(final String metadatoNombreNatural) {
		this.metadatoNombreNatural = metadatoNombreNatural;
	}

	/**
	 * Devuelve el valor del metadato fecha fin.
	 * @return fecha fin
	 */
	public String getMetadatoFechaFin() {
		return this.metadatoFechaFin;
	}

	/**
	 * Fija el valor del metadato fecha fin.
	 * @param metadatoFechaFin valor
	 */
	public void setMetadatoFechaFin(final String metadatoFechaFin) {
		this.metadatoFechaFin = metadatoFechaFin;
	}

	/**
	 * Devuelve el valor del metadato sensibilidad datos personales.
	 * @return sensibilidad datos personales
	 */
	public String getMetadatoSensibilidadDatosPersonales() {
		return this.metadatoSensibilidadDatosPersonales;
	}

	/**
	 * Fija el valor del metadato sensibilidad datos personales.
	 * @param metadatoSensibilidadDatosPersonales valor
	 */
	public void setMetadatoSensibilidadDatosPersonales(final String metadatoSensibilidadDatosPersonales) {
		this.metadatoSensibilidadDatosPersonales = metadatoSensibilidadDatosPersonales;
	}

	/**
	 * Devuelve el valor del metadato nivel confidencialidad.
	 * @return nivel confidencialidad
	 */
	public String getMetadatoNivelConfidencialidad() {
		return this.metadatoNivelConfidencialidad;
	}

	/**
	 * Fija el valor del metadato nivel confidencialidad.
	 * @param metadatoNivelConfidencialidad valor
	 */
	public void setMetadatoNivelConfidencialidad(final String metadatoNivelConfidencialidad) {
		this.metadatoNivelConfidencialidad = metadatoNivelConfidencialidad;
	}

	/**
	 * Devuelve el valor del metadato condiciones reutilización.
	 * @return condiciones reutilización
	 */
	public String getMetadatoCondicionesReutilizacion() {
		return this.metadatoCondicionesReutilizacion;
	}

	/**
	 * Fija el valor del metadato condiciones reutilización.
	 * @param metadatoCondicionesReutilizacion valor
	 */
	public void setMetadatoCondicionesReutilizacion(final String metadatoCondicionesReutilizacion) {
		this.metadatoCondicionesReutilizacion = metadatoCondicionesReutilizacion;
	}

	/**
	 * Devuelve el valor del metadato fecha fin expediente.
	 * @return la fecha fin
	 */
	public Date getMetadatoFechaFinExpediente() {
		// This returns the same mutable Date object held by this item.
		return metadatoFechaFinExpediente;
	}

	/**
	 * Fija el valor del metadato fecha fin expediente.
	 * @param metadatoFechaFinExpediente la fecha fin a establecer
	 */
	public void setMetadatoFechaFinExpediente(final Date metadatoFechaFinExpediente) {
		this.metadatoFechaFinExpediente = metadatoFechaFinExpediente;
	}

	/**
	 * Devuelve el Estado del expediente.
	 * @return Estado del expediente.
	 */
	public EstadoExpedienteItem getEstadoExpediente() {
		return estadoExpediente;
	}

	/**
	 * Fija el Estado del expediente.
	 * @param estadoExpediente Estado del expediente.
	 */
	public void setEstadoExpediente(final EstadoExpedienteItem estadoExpediente) {
		this.estadoExpediente = estadoExpediente;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		try {
			return JsonUtils.convertObjectToPrettyJsonString(this);
		} catch (IOException e) {
			// Conversion failures are logged only at debug level and fall back to Object's
			// identity string, so an IOException never escapes toString.
			logger.debug("Error convirtiendo a JSON: " + e.getMessage(), e);
			return super.toString();
		}
	}
}
