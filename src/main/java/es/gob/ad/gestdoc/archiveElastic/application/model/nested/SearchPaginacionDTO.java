/*
 * Carries the paging and sort request of a search: page number, page size and an ordered array of
 * sort criteria. All three start as null, and nothing here fills or checks them; the required flag
 * only marks them in the API docs.
 */
package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Parámetros de paginación de la búsqueda
 *
 */
@ApiModel(value = "SearchPaginacionDTO", description = "Parámetros de paginación de la búsqueda")
public class SearchPaginacionDTO {
    /**
     * Número máximo de elementos por página
     */
    @ApiModelProperty(value = "Número de elementos máximos por página", required = true, position = 1)
    private Integer pageSize;
    /**
     * Número de página
     */
    @ApiModelProperty(value = "Número de página", required = true, position = 0)
    private Integer pageNumber;
    /**
     * Criterios de ordenación
     */
    @ApiModelProperty(value = "Criterios de ordenación", required = true, position = 2)
    private SearchOrdenacionDTO[] ordenacion;

    // *********************************** GETTERS & SETTERS

    public Integer getPageSize() {
        // This is a boxed Integer, so an absent size reads as null rather than zero, and unboxing
        // it then throws NullPointerException.
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public SearchOrdenacionDTO[] getOrdenacion() {
        return ordenacion;
    }

    public void setOrdenacion(SearchOrdenacionDTO[] ordenacion) {
        // Sort criteria keep the order of the array as given.
        this.ordenacion = ordenacion;
    }

}
