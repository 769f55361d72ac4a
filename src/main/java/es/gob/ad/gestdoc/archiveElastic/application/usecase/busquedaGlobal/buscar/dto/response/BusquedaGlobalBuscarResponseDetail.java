/*
 * Holds the body of a global search result: a summary, the pagination used, the list of matching
 * items and the aggregations. Jackson writes these properties in the fixed order set by
 * JsonPropertyOrder, and the Swagger positions follow that same order rather than the order the
 * fields are declared in.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.response;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import es.gob.ad.gestdoc.archiveElastic.application.model.SearchResultDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchAggregationsDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchPaginacionDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchSummaryDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * The listed order puts paginacion before data, matching Swagger positions 1 and 2, even though
 * data is declared before paginacion.
 */
@JsonPropertyOrder({
	"resumen",
	"paginacion",
	"data",
	"aggregations"
})
@ApiModel(value = "BusquedaGlobalBuscarResponseDetail", description = "Resultado de la búsqueda global")
public class BusquedaGlobalBuscarResponseDetail {

	/**
	 * Resumen de los resultados.
	 */
	@ApiModelProperty(value = "Resumen de los resultados obtenidos", required = true, position = 0)
	private SearchSummaryDTO resumen;
	
	/**
	 * Listado de resultados.
	 */
	@ApiModelProperty(value = "Listado de los resultados obtenidos", position = 2)
    private List<SearchResultDTO> data;

	/**
	 * Paginación de los resultados.
	 */
	@ApiModelProperty(value = "Página de la que se han obtenido los resultados", required = true, position = 1)
    private SearchPaginacionDTO paginacion;

	/**
	 * Agregaciones.
	 */
	@ApiModelProperty(value = "Agregaciones", position = 3)
    private SearchAggregationsDTO aggregations = new SearchAggregationsDTO();

    // The no-argument constructor leaves aggregations as the empty SearchAggregationsDTO from its
    // initializer, while resumen, data and paginacion start null.
    public BusquedaGlobalBuscarResponseDetail() {
    }

    // The arguments come in a different order from the serialized one (items, paginacion,
    // aggregations, resumen); passing null for aggregations replaces the empty default with null.
    public BusquedaGlobalBuscarResponseDetail(List<SearchResultDTO> items,
    		SearchPaginacionDTO paginacion, SearchAggregationsDTO aggregations,
    		SearchSummaryDTO resumen) {
        this.resumen = resumen;
    	this.data = items;
    	this.paginacion = paginacion;
        this.aggregations = aggregations;
    }

	public SearchSummaryDTO getResumen() {
		return resumen;
	}

	public void setResumen(SearchSummaryDTO resumen) {
		this.resumen = resumen;
	}

	public List<SearchResultDTO> getData() {
		return data;
	}

	// The list is stored by reference, not copied, so later changes to it show up in this object.
	public void setData(List<SearchResultDTO> data) {
		this.data = data;
	}

	public SearchAggregationsDTO getAggregations() {
		return aggregations;
	}

	public void setAggregations(SearchAggregationsDTO aggregations) {
		this.aggregations = aggregations;
	}

	public SearchPaginacionDTO getPaginacion() {
		return paginacion;
	}

	public void setPaginacion(SearchPaginacionDTO paginacion) {
		this.paginacion = paginacion;
	}
}
