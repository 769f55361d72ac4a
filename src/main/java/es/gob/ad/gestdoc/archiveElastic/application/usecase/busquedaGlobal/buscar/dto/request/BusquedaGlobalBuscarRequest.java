/*
 * Carries the input of a global search: a free-text term, a SearchFiltersDTO of filters and a
 * SearchPaginacionDTO naming the page to return. They are exposed through plain getters and
 * setters for binding and documented for Swagger.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.request;

import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchFiltersDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchPaginacionDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * No field is marked required and none has a default, so any of the three may be null when it
 * reaches BusquedaGlobalBuscarService.
 */
@ApiModel(value = "BusquedaGlobalBuscarRequest", description = "Petición de búsqueda global")
public class BusquedaGlobalBuscarRequest {

	/**
	 * Texto por el que buscar.
	 */
	@ApiModelProperty(value = "Texto por el que buscar", position = 0)
	private String term;

	/**
	 * Filtros por los que buscar.
	 */
	@ApiModelProperty(value = "Filtros por los que buscar", position = 1)
    private SearchFiltersDTO filters;

	/**
	 * Página de la que obtener los resultados.
	 */
	@ApiModelProperty(value = "Página de la que obtener los resultados", position = 2)
    private SearchPaginacionDTO paginacion;

	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public SearchFiltersDTO getFilters() {
		return filters;
	}

	public void setFilters(SearchFiltersDTO filters) {
		this.filters = filters;
	}

	public SearchPaginacionDTO getPaginacion() {
		return paginacion;
	}

	public void setPaginacion(SearchPaginacionDTO paginacion) {
		this.paginacion = paginacion;
	}
}
