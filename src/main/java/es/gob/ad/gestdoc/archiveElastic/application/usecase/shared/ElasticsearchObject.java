/*
 * Serializable bean that maps one Elasticsearch index document to Java, with each field bound by
 * @JsonProperty to the index field of the same name so Jackson can read and write it. Counts
 * appear both as Long values and as separately stored String display forms. Every accessor is a
 * plain get or set except getNombrePrintable, which builds its text from identificador and nombre
 * instead of reading its own field. No field is validated, so any of them may be null except
 * showAccessUrl.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.shared;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElasticsearchObject implements Serializable {
	
	/**
	 * Static members are not instance state, so neither Java serialization nor the JSON form
	 * carries this value; the annotation only makes that explicit.
	 */
	@JsonIgnore
	private static final long serialVersionUID = 4437043646723872114L;
	/**
	 * Being static, the logger is not part of the serialized form.
	 */
	@JsonIgnore
	private static final Logger logger = LoggerFactory.getLogger(ElasticsearchObject.class);
	
	// Properties should be the fields of the index.
	// Name of the property should be the name in the index.
	
	@JsonProperty("id")
	private String id;
	/**
	 * index fields.
	 */
	@JsonProperty("archivoElectronico")
	private String archivoElectronico;
	/**
	 * Together with nombre, this feeds getNombrePrintable; a null value here makes that getter
	 * return an empty string.
	 */
	@JsonProperty("identificador")
	private String identificador;
	@JsonProperty("nombre")
	private String nombre;
	@JsonProperty("unidadAdministrativa")
	private String unidadAdministrativa;
	@JsonProperty("urlSolicitudAcceso")
	private String urlSolicitudAcceso;
	@JsonProperty("urlDipsViewer")
	private String urlDipsViewer;
	@JsonProperty("versionEemgde")
	private String versionEemgde;
	@JsonProperty("tipo")
	private String tipo;
	/**
	 * Raw count kept as a nullable Long; numeroExpedientesPrintable holds its display text
	 * separately, and nothing here keeps the two in step.
	 */
	@JsonProperty("numeroExpedientes")
	private Long numeroExpedientes;
	@JsonProperty("tipoAcceso")
	private String tipoAcceso;
	@JsonProperty("centroArchivoId")
	private String centroArchivoId;
	@JsonProperty("centroArchivoNombre")
	private String centroArchivoNombre;
	@JsonProperty("fechaFin")
	private String fechaFin;
	@JsonProperty("serieDocumentalId")
	private String serieDocumentalId;
	@JsonProperty("serieDocumentalNombre")
	private String serieDocumentalNombre;
	@JsonProperty("expedienteId")
	private String expedienteId;
	@JsonProperty("expedienteNombre")
	private String expedienteNombre;
	/**
	 * Nullable Long, so a document that lacks this field leaves it null rather than zero.
	 */
	@JsonProperty("numeroDocumentos")
	private Long numeroDocumentos;
	/**
	 * Display form of numeroDocumentos, set independently; no code here derives one from the
	 * other.
	 */
	@JsonProperty("numeroDocumentosPrintable")
	private String numeroDocumentosPrintable;
	@JsonProperty("fechaActualizacion")
	private String fechaActualizacion;
	@JsonProperty("versionCatalogo")
	private String versionCatalogo;
	@JsonProperty("urlListado")
	private String urlListado;
	@JsonProperty("identificadorPrintable")
	private String identificadorPrintable;
	@JsonProperty("numeroExpedientesPrintable")
	private String numeroExpedientesPrintable;
	/**
	 * Jackson can fill this field from JSON, but getNombrePrintable never reads it, so the stored
	 * value is not what that getter returns.
	 */
	@JsonProperty("nombrePrintable")
	private String nombrePrintable;
	@JsonProperty("colorTipoAcceso")
	private String colorTipoAcceso;
	/**
	 * Primitive boolean, so it is false when the JSON omits it and can never be null, unlike the
	 * other fields.
	 */
	@JsonProperty("showAccessUrl")
	private boolean showAccessUrl;
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @return the archivoElectronico
	 */
	public String getArchivoElectronico() {
		return archivoElectronico;
	}
	/**
	 * @param archivoElectronico the archivoElectronico to set
	 */
	public void setArchivoElectronico(String archivoElectronico) {
		this.archivoElectronico = archivoElectronico;
	}
	/**
	 * @return the tipo
	 */
	public String getTipo() {
		return tipo;
	}
	/**
	 * @param tipo the tipo to set
	 */
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	/**
	 * Read by getNombrePrintable to choose between the composed label and an empty string.
	 */
	public String getIdentificador() {
		return identificador;
	}
	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getUnidadAdministrativa() {
		return unidadAdministrativa;
	}
	public void setUnidadAdministrativa(String unidadAdministrativa) {
		this.unidadAdministrativa = unidadAdministrativa;
	}
	public String getUrlSolicitudAcceso() {
		return urlSolicitudAcceso;
	}
	public void setUrlSolicitudAcceso(String urlSolicitudAcceso) {
		this.urlSolicitudAcceso = urlSolicitudAcceso;
	}
	public String getVersionEemgde() {
		return versionEemgde;
	}
	public void setVersionEemgde(String versionEemgde) {
		this.versionEemgde = versionEemgde;
	}
	public String getUrlDipsViewer() {
		return urlDipsViewer;
	}
	public void setUrlDipsViewer(String urlDipsViewer) {
		this.urlDipsViewer = urlDipsViewer;
	}
	/**
	 * May return null; callers that need a number must check before unboxing.
	 */
	public Long getNumeroExpedientes() {
		return numeroExpedientes;
	}
	public void setNumeroExpedientes(Long numeroExpedientes) {
		this.numeroExpedientes = numeroExpedientes;
	}
	public String getCentroArchivoId() {
		return centroArchivoId;
	}
	public void setCentroArchivoId(String centroArchivoId) {
		this.centroArchivoId = centroArchivoId;
	}
	public String getCentroArchivoNombre() {
		return centroArchivoNombre;
	}
	public void setCentroArchivoNombre(String centroArchivoNombre) {
		this.centroArchivoNombre = centroArchivoNombre;
	}
	public String getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(String fechaFin) {
		this.fechaFin = fechaFin;
	}
	public String getSerieDocumentalId() {
		return serieDocumentalId;
	}
	public void setSerieDocumentalId(String serieDocumentalId) {
		this.serieDocumentalId = serieDocumentalId;
	}
	public String getSerieDocumentalNombre() {
		return serieDocumentalNombre;
	}
	public void setSerieDocumentalNombre(String serieDocumentalNombre) {
		this.serieDocumentalNombre = serieDocumentalNombre;
	}
	public String getFechaActualizacion() {
		return fechaActualizacion;
	}
	public void setFechaActualizacion(String fechaActualizacion) {
		this.fechaActualizacion = fechaActualizacion;
	}
	public String getExpedienteId() {
		return expedienteId;
	}
	public void setExpedienteId(String expedienteId) {
		this.expedienteId = expedienteId;
	}
	public String getExpedienteNombre() {
		return expedienteNombre;
	}
	public void setExpedienteNombre(String expedienteNombre) {
		this.expedienteNombre = expedienteNombre;
	}
	/**
	 * Same nullable-Long rule as getNumeroExpedientes: unboxing a null result throws
	 * NullPointerException.
	 */
	public Long getNumeroDocumentos() {
		return numeroDocumentos;
	}
	public void setNumeroDocumentos(Long numeroDocumentos) {
		this.numeroDocumentos = numeroDocumentos;
	}
	public String getTipoAcceso() {
		return tipoAcceso;
	}
	public void setTipoAcceso(String tipoAcceso) {
		this.tipoAcceso = tipoAcceso;
	}
	public String getVersionCatalogo() {
		return versionCatalogo;
	}
	public void setVersionCatalogo(String versionCatalogo) {
		this.versionCatalogo = versionCatalogo;
	}
	public String getUrlListado() {
		return urlListado;
	}
	public void setUrlListado(String urlListado) {
		this.urlListado = urlListado;
	}
	public String getIdentificadorPrintable() {
		return identificadorPrintable;
	}
	public void setIdentificadorPrintable(String identificadorPrintable) {
		this.identificadorPrintable = identificadorPrintable;
	}
	/**
	 * Returns whatever text was stored; it is not computed from numeroExpedientes.
	 */
	public String getNumeroExpedientesPrintable() {
		return numeroExpedientesPrintable;
	}
	public void setNumeroExpedientesPrintable(String numeroExpedientesPrintable) {
		this.numeroExpedientesPrintable = numeroExpedientesPrintable;
	}
	
	public String getNumeroDocumentosPrintable() {
		return numeroDocumentosPrintable;
	}
	public void setNumeroDocumentosPrintable(String numeroDocumentosPrintable) {
		this.numeroDocumentosPrintable = numeroDocumentosPrintable;
	}
	public String getColorTipoAcceso() {
		return colorTipoAcceso;
	}
	public void setColorTipoAcceso(String colorTipoAcceso) {
		this.colorTipoAcceso = colorTipoAcceso;
	}
	public boolean isShowAccessUrl() {
		return showAccessUrl;
	}
	public void setShowAccessUrl(boolean showAccessUrl) {
		this.showAccessUrl = showAccessUrl;
	}
	/**
	 * Computes the label on every call instead of returning the nombrePrintable field. Example:
	 * identificador "A1" and nombre "Actas" give "A1 - Actas"; identificador "A1" with a null
	 * nombre gives "A1 - null" through string concatenation; a null identificador gives ""
	 * whatever nombre holds.
	 */
	public String getNombrePrintable() {
		// Only identificador is tested, so a null nombre is not caught here.
		if (this.identificador != null) {
			return this.identificador + " - " + this.nombre;
		}else {
			// Returns an empty string rather than null, so callers can print the result without a
			// null check.
			return "";
		}
	}
	
}
