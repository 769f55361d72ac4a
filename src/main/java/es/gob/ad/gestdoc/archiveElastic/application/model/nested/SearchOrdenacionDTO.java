package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Criterio de ordenación
 *
 */
@ApiModel(value = "SearchOrdenacionDTO", description = "Criterio de ordenación")
public class SearchOrdenacionDTO {
    /**
     * Nombre del campo por el que ordenar
     */
    @ApiModelProperty(value = "Nombre del campo por el que ordenar", required = true, position = 0)
    private String property;
    /**
     * Dirección de la ordenación (ASC | DESC)
     */
    @ApiModelProperty(value = "Dirección de la ordenación (ASC | DESC)", required = true, position = 1)
    private SearchOrdenacionDireccionEnum direction;

    /**
     * Constructor por defecto
     */
    public SearchOrdenacionDTO() {
        // Leaves property and direction null. The required flags only document the API and are not
        // enforced here.
        super();
    }

    /**
     * Constructor
     *
     * @param property  Nombre del campo por el que ordenar
     * @param direction Dirección de la ordenación
     */
    public SearchOrdenacionDTO(String property, SearchOrdenacionDireccionEnum direction) {
        // Stored as given, with no check that property names a field that can be sorted on.
        super();
        this.property = property;
        this.direction = direction;
    }

    // *********************************** GETTERS & SETTERS

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        // Any string is accepted. Only direction is limited, to ASC or DESC by its enum.
        this.property = property;
    }

    public SearchOrdenacionDireccionEnum getDirection() {
        return direction;
    }

    public void setDirection(SearchOrdenacionDireccionEnum direction) {
        this.direction = direction;
    }
}
