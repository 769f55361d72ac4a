/*
 * Holds the criteria of a search request, whether read from JSON or built in code: item types,
 * archive centres, ids, an entry-date range, series, ENI and additional metadata, expedient
 * states, document origins, classification codes and DIR3 restrictions. Jackson creates it through
 * the no-argument constructor and fills it through setters, and it rejects unknown properties
 * because they are not ignored. Every array filter starts as an empty array, so an absent filter
 * reads as empty rather than null. tipo and both dates start as null, and null values are left out
 * when the object is written back to JSON. Dates travel as dd/MM/yyyy text in the Europe/Madrid
 * time zone.
 */
package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import es.gob.ad.gestdoc.archiveElastic.application.model.IndexedItemTypes;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Filtros por los que buscar
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = false)
@ApiModel(value = "SearchFiltersDTO", description = "Filtros por los que buscar")
public class SearchFiltersDTO {
    /**
     * Estados prohibidos en la búsqueda
     */
    @JsonIgnore
    public static final String[] ESTADOS_PROHIBIDOS = new String[]{"PREINGRESO"};

    /**
     * Logger
     */
    @JsonIgnore
    private static final Logger logger = LoggerFactory.getLogger(SearchFiltersDTO.class);

    /**
     * Tipo (expedient | document) por los que buscar
     */
    @ApiModelProperty(value = "Tipo (expedient | document) por los que buscar", position = 0)
    private IndexedItemTypes[] tipo;

    /**
     * Centros de Archivo por los que buscar
     */
    @ApiModelProperty(value = "Centros de Archivo por los que buscar", position = 1)
    private String[] centroArchivo = new String[0];

    /**
     * Identificadores de Expediente por los que buscar
     */
    @ApiModelProperty(value = "Identificadores de Expediente por los que buscar", position = 2)
    private String[] idExpediente = new String[0];

    /**
     * Identificadores de Documento por los que buscar
     */
    @ApiModelProperty(value = "Identificadores de Documento por los que buscar", position = 3)
    private String[] idDocumento = new String[0];

    /**
     * Fecha de ingreso desde la que buscar
     */
    @ApiModelProperty(value = "Fecha de ingreso desde la que buscar", position = 4)
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd/MM/yyyy", locale = "es_ES", timezone = "Europe/Madrid")
    private Date fromFechaIngreso;

    /**
     * Fecha de ingreso hasta la que buscar
     */
    @ApiModelProperty(value = "Fecha de ingreso hasta la que buscar", position = 5)
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd/MM/yyyy", locale = "es_ES", timezone = "Europe/Madrid")
    private Date toFechaIngreso;

    /**
     * Series documentales por las que buscar
     */
    @ApiModelProperty(value = "Series documentales por las que buscar", position = 6)
    private String[] serieDocumental = new String[0];

    /**
     * Metadatos ENI por los que buscar
     */
    @ApiModelProperty(value = "Metadatos ENI por los que buscar", position = 7)
    private String[] metadatosEni = new String[0];

    /**
     * Metadatos Adicionales por los que buscar
     */
    @ApiModelProperty(value = "Metadatos Adicionales por los que buscar", position = 8)
    private String[] metadatosAdicionales = new String[0];

    /**
     * Estados de expediente por los que buscar
     */
    @ApiModelProperty(value = "Estados de expediente por los que buscar", position = 9)
    private String[] estadoExpediente = new String[0];

    /**
     * Orígenes de documento por los que buscar
     */
    @ApiModelProperty(value = "Orígenes de documento por los que buscar", position = 10)
    private String[] origenDocumento = new String[0];

    /**
     * Codigos de clasificacion funcional por los que buscar
     */
    @ApiModelProperty(value = "Codigos de clasificacion funcional por los que buscar", position = 10)
    private String[] codigoClasificacionFuncional = new String[0];

    /**
     * Codigos DIR3 que deben tener las series documentales
     */
    @ApiModelProperty(value = "Codigos DIR3 que deben tener las series documentales", position = 11)
    private String[] restriccionesDir3 = new String[0];


    /**
     * Constructor
     */
    @JsonCreator
    public SearchFiltersDTO() {
        // Fields missing from the incoming JSON keep their initial values: empty arrays, a null
        // tipo and null dates.
        super();
    }

    /**
     * Builds a filter in code without the defaults. Every argument is stored as given, null
     * included, so a null array stays null instead of becoming empty, and it is then omitted from
     * JSON output.
     */
    public SearchFiltersDTO(IndexedItemTypes[] tipo, String[] centroArchivo, String[] idExpediente, String[] idDocumento,
                            Date fromFechaIngreso, Date toFechaIngreso,
                            String[] serieDocumental,
                            String[] metadatosENI, String[] metadatosAdicionales,
                            String[] estadoExpediente,
                            String[] origenDocumento,
                            String[] codigoClasificacionFuncional,
                            String[] restriccionesDir3) {
        // Arrays are kept by reference, not copied, so later writes into a passed array change
        // this filter too.
        this.tipo = tipo;
        this.centroArchivo = centroArchivo;
        this.idExpediente = idExpediente;
        this.idDocumento = idDocumento;
        // No order between the two dates is enforced here; both are stored as passed.
        this.fromFechaIngreso = fromFechaIngreso;
        this.toFechaIngreso = toFechaIngreso;
        this.serieDocumental = serieDocumental;
        this.metadatosEni = metadatosENI;
        this.metadatosAdicionales = metadatosAdicionales;
        this.estadoExpediente = estadoExpediente;
        this.origenDocumento = origenDocumento;
        this.codigoClasificacionFuncional = codigoClasificacionFuncional;
        this.restriccionesDir3 = restriccionesDir3;
    }

    // *********************************** GETTERS & SETTERS

    public IndexedItemTypes[] getTipo() {
        // Null unless set, because tipo has no empty default, unlike the array filters.
        return tipo;
    }

    public void setTipo(IndexedItemTypes[] tipo) {
        this.tipo = tipo;
    }

    public String[] getCentroArchivo() {
        // Returns the stored array itself, so a caller writing into it alters the filter.
        return centroArchivo;
    }

    public void setCentroArchivo(String[] centroArchivo) {
        this.centroArchivo = centroArchivo;
    }

    public String[] getIdExpediente() {
        return idExpediente;
    }

    public void setIdExpediente(String[] idExpediente) {
        this.idExpediente = idExpediente;
    }

    public String[] getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(String[] idDocumento) {
        this.idDocumento = idDocumento;
    }

    public Date getFromFechaIngreso() {
        return fromFechaIngreso;
    }

    public void setFromFechaIngreso(Date fromFechaIngreso) {
        // On input the text is parsed with the dd/MM/yyyy pattern into the start of that day,
        // Madrid time.
        this.fromFechaIngreso = fromFechaIngreso;
    }

    public Date getToFechaIngreso() {
        return toFechaIngreso;
    }

    public void setToFechaIngreso(Date toFechaIngreso) {
        // Parsed the same way as the from date, so it holds the start of the given day.
        this.toFechaIngreso = toFechaIngreso;
    }

    public String[] getSerieDocumental() {
        return serieDocumental;
    }

    public void setSerieDocumental(String[] serieDocumental) {
        this.serieDocumental = serieDocumental;
    }

    public String[] getMetadatosEni() {
        return metadatosEni;
    }

    public void setMetadatosEni(String[] metadatosENI) {
        // The parameter name differs from the field only in case; the JSON property follows the
        // getter and setter name, metadatosEni.
        this.metadatosEni = metadatosENI;
    }

    public String[] getMetadatosAdicionales() {
        return metadatosAdicionales;
    }

    public void setMetadatosAdicionales(String[] metadatosAdicionales) {
        this.metadatosAdicionales = metadatosAdicionales;
    }

    public String[] getEstadoExpediente() {
        return estadoExpediente;
    }

    public void setEstadoExpediente(String[] estadoExpediente) {
        // Replaces the whole array; passing null discards the empty default.
        this.estadoExpediente = estadoExpediente;
    }

    public String[] getOrigenDocumento() {
        return origenDocumento;
    }

    public void setOrigenDocumento(String[] origenDocumento) {
        this.origenDocumento = origenDocumento;
    }

    public String[] getCodigoClasificacionFuncional() {
        return codigoClasificacionFuncional;
    }

    public void setCodigoClasificacionFuncional(String[] codigoClasificacionFuncional) {
        // Nothing checks that the codes are unique or non-empty; the array is kept exactly as
        // given.
        this.codigoClasificacionFuncional = codigoClasificacionFuncional;
    }

    public String[] getRestriccionesDir3() {
        return restriccionesDir3;
    }

    public void setRestriccionesDir3(String[] restriccionesDir3) {
        // Passing null makes getRestriccionesDir3 return null and removes the property from
        // serialized JSON.
        this.restriccionesDir3 = restriccionesDir3;
    }
}
