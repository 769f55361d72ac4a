package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Serie Documental
 *
 */
@ApiModel(value = "SerieDocumentalDTO", description = "Serie Documental")
@JsonPropertyOrder({"id", "nombre", "codigoClasificacionFuncional"})
public class SerieDocumentalDTO {
    /**
     * Identificador de la Serie Documental
     */
    @ApiModelProperty(value = "Identificador de la Serie Documental", position = 0)
    private String id;
    /**
     * Nombre de la Serie Documental
     */
    @ApiModelProperty(value = "Nombre de la Serie Documental", position = 1)
    private String nombre;
    /**
     * Código de clasificación funcional de la Serie Documental
     */
    @ApiModelProperty(value = "Código de clasificación funcional de la Serie Documental", position = 2)
    private String codigoClasificacionFuncional;

    /**
     * DIR3 de la Unidad Orgánica asociada
     */
    @ApiModelProperty(value = "DIR3 de la Unidad Orgánica asociada", position = 3)
    private List<String> unidadOrganica;

    /**
     * Constructor por defecto
     */
    public SerieDocumentalDTO() {
        // Leaves every field null, including unidadOrganica, so readers of the list must handle
        // null.
        super();
        // NOOP
    }

    /**
     * Constructor
     *
     * @param id                          Identificador de la Serie Documental
     * @param nombre                      Nombre de la Serie Documental
     * @param codigoClasificacionFuncional Código de clasificación funcional de la Serie Documental
     * @param unidadOrganica              Dir3 de la Unidad Orgánica asociada a la Serie Documental
     */
    public SerieDocumentalDTO(String id, String nombre, String codigoClasificacionFuncional, List<String> unidadOrganica) {
        // The list is kept by reference, so later changes by the caller show up here.
        super();
        this.id = id;
        this.nombre = nombre;
        this.codigoClasificacionFuncional = codigoClasificacionFuncional;
        this.unidadOrganica = unidadOrganica;
    }

    // *********************************** GETTERS & SETTERS

    public String getNombre() {
        // SearchResultDTO uses this name as the description base for expedients and as the
        // fallback for documents. It can be replaced by the highlight keyed
        // serieDocumental.nombre.
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCodigoClasificacionFuncional() {
        return codigoClasificacionFuncional;
    }

    public void setCodigoClasificacionFuncional(String codigoClasificacionFuncional) {
        this.codigoClasificacionFuncional = codigoClasificacionFuncional;
    }

    public List<String> getUnidadOrganica() {
        // DIR3 codes checked against SearchFiltersDTO.restriccionesDir3. Not listed in the JSON
        // property order, so it is written after id, nombre and codigoClasificacionFuncional.
        return unidadOrganica;
    }

    public void setUnidadOrganica(List<String> unidadOrganica) {
        this.unidadOrganica = unidadOrganica;
    }
}
