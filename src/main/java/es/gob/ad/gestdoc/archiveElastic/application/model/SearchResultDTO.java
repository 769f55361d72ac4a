/*
 * Describes one search hit, either an expedient or a document. It adds a document id, the
 * expedient's natural name and the highlighted fragments of the hit to the inherited Elasticsearch
 * fields. JSON output follows the declared property order, and the derived display getters are
 * marked to be ignored, so they are never serialized. Those getters build display text by
 * preferring a non-empty highlight for a field over its stored value. They choose expedient or
 * document behaviour from the inherited tipo.
 */
package es.gob.ad.gestdoc.archiveElastic.application.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import es.gob.ad.gestdoc.archiveElastic.application.model.nested.EstadoExpedienteDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchHighlightDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Elemento del resultado de búsqueda
 *
 */
@ApiModel(value = "SearchResultDTO", description = "Elemento del resultado de búsqueda")
@JsonPropertyOrder({"id", "titulo", "tipo", "idExpediente", "idDocumento", "metadatoNombreNatural", "metadatoNombreNaturalExpediente", "fechaIngreso",
        "metadatoFechaFin", "metadatoFechaFinExpediente",
        "fechaCreacion", "fechaModificacion", "metadatoCondicionesReutilizacion", "metadatoNivelConfidencialidad", "metadatoSensibilidadDatosPersonales",
        "codigoClasificacionFuncional", "uriNas", "estadoExpediente",
        "serieDocumental", "centroArchivo", "metadatosEni", "metadatosAdicionales", "highlights"})
public class SearchResultDTO extends ElasticsearchDTO {
    /**
     * Identificador del Documento
     */
    @ApiModelProperty(value = "Identificador del Documento", position = 4)
    protected String idDocumento;

    /**
     * Descripcion (Nombre - nombre natural) del Expediente
     */
    @ApiModelProperty(value = "Metadato Nombre Natural del Expediente", position = 6)
    protected String metadatoNombreNaturalExpediente;

    /**
     * Highlights
     */
    @ApiModelProperty(value = "Highlights", position = 22)
    protected SearchHighlightDTO highlights;

    /**
     * Constructor
     *
     * @param tipo           Tipo de resultado
     * @param idDocumento    Identificador del Documento
     * @param descExpediente Descripción del Expediente
     */
    @JsonCreator
    public SearchResultDTO(@JsonProperty("tipo") IndexedItemTypes tipo,
                           @JsonProperty("idDocumento") String idDocumento,
                           @JsonProperty("metadatoNombreNaturalExpediente") String descExpediente) {
        // Jackson builds results through this constructor; tipo goes to the parent, and
        // isExpedient later reads that inherited field.
        super(tipo);
        this.idDocumento = idDocumento;
        this.metadatoNombreNaturalExpediente = descExpediente;
    }

    /**
     * Constructor
     */
    public SearchResultDTO() {
    }

    @JsonIgnore
    public String getTextoEnlace() {
        // Goes through the overridden getter, so a highlighted natural name wins. It falls back to
        // the title only when that name is empty, and the name must not be null.
        if (getMetadatoNombreNatural().isEmpty())
            return getTitulo();
        else
            return getMetadatoNombreNatural();
    }

    @JsonIgnore
    public boolean isExpedient() {
        // Any tipo other than EXPEDIENT counts as a document, so tipo must be set before this is
        // called.
        return tipo.equals(IndexedItemTypes.EXPEDIENT);
    }

    @JsonIgnore
    public boolean isDocument() {
        return !isExpedient();
    }

    public String getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }

    /**
     * Método que devuelve el identificador correspondiente al expediente, sea o no un documento
     *
     * @return Identificador del expediente
     */
    @JsonIgnore
    public String getIdentificador() {
        // An expedient answers with the inherited expedient id and a document with its own id, so
        // both kinds give a usable identifier.
        return isExpedient() ? this.getIdExpediente() : this.idDocumento;
    }

    /**
     * Método que obtiene la descripción correspondiente para mostrar en el resultado de búsqueda
     *
     * @return Descripción
     */
    @JsonIgnore
    public String getDescripcion() {
        String descripcion;
        // Both branches read highlights without a null check, so highlights must be set first,
        // unlike in getMetadatoNombreNatural.
        if (!isExpedient()) descripcion = getDescripcionDocumento();
        else {
            descripcion = this.getSerieDocumental().getNombre();
            // A non-empty highlight of the series name replaces the plain name, while a null or
            // empty one keeps it.
            String tmpHl = this.highlights.getHighlightItem("serieDocumental.nombre");
            if (tmpHl != null && !tmpHl.isEmpty())
                descripcion = tmpHl;
        }
        return descripcion;
    }

    /**
     * @return la descripcion del documento
     */
    @JsonIgnore
    private String getDescripcionDocumento() {
        // Example: with an empty expedient name and series name Actas the result is Actas. The
        // expedient name must not be null.
        String descripcion = metadatoNombreNaturalExpediente.isEmpty() ? this.getSerieDocumental().getNombre() : metadatoNombreNaturalExpediente;
        String tmpHl = this.highlights.getHighlightItem("metadatoNombreNaturalExpediente");
        if (tmpHl != null && !tmpHl.isEmpty())
            descripcion = tmpHl;
        return descripcion;
    }

    /**
     * @return descripcion del icono
     */
    @JsonIgnore
    public String getDescIcono() {
        return isExpedient() ? getDescIconoExpediente() : getDescIconoDocumento();
    }


    /**
     * @return descripcion del icono del documento
     */
    @JsonIgnore
    private String getDescIconoDocumento() {
        // The text depends only on the expedient id; for example, id E-1 gives "Documento asociado
        // al expediente E-1".
        return "Documento asociado al expediente " + this.getIdExpediente();
    }


    /**
     * @return descripcion del icono del expediente
     */
    @JsonIgnore
    private String getDescIconoExpediente() {
        EstadoExpedienteDTO estEx = this.getEstadoExpediente();
        // An expedient with no state is shown as INGRESO.
        return estEx == null ? "INGRESO" : estEx.getDescripcion();
    }

    /**
     * @return Nombre del Estado del expediente
     */
    @JsonIgnore
    public String getNombreEstadoExpediente() {
        // Reads the inherited field directly rather than through the getter; a missing state also
        // yields INGRESO.
        return this.estadoExpediente == null ? "INGRESO" : this.estadoExpediente.getNombre();
    }

    public String getMetadatoNombreNaturalExpediente() {
        return metadatoNombreNaturalExpediente;
    }

    public void setMetadatoNombreNaturalExpediente(String metadatoNombreNaturalExpediente) {
        this.metadatoNombreNaturalExpediente = metadatoNombreNaturalExpediente;
    }

    public SearchHighlightDTO getHighlights() {
        return highlights;
    }

    public void setHighlights(SearchHighlightDTO highlights) {
        this.highlights = highlights;
    }

    @Override
    public String getMetadatoNombreNatural() {
        String result = metadatoNombreNatural;

        // the natural name may have a highlight
        if (this.highlights != null) {
            // Unlike the other highlight lookups, this one tolerates missing highlights and then
            // keeps the stored name.
            String tmpHl = this.highlights.getHighlightItem("metadatoNombreNatural");
            if (tmpHl != null && !tmpHl.isEmpty())
                result = tmpHl;
        }
        return result;
    }
}
