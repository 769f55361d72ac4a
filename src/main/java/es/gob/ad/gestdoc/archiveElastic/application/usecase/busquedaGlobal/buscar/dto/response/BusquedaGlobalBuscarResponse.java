/*
 * Wraps the outcome of a global search together with the request that produced it, so clients get
 * their term, filters and page echoed back beside the results in
 * BusquedaGlobalBuscarResponseDetail.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.response;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.request.BusquedaGlobalBuscarRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "BusquedaGlobalBuscarResponse", description = "Respuesta de búsqueda global")
public class BusquedaGlobalBuscarResponse {

	/**
	 * Petición realizada.
	 */
	@ApiModelProperty(value = "Petición realizada", required = true, position = 0)
	private BusquedaGlobalBuscarRequest request;
	
	/**
	 * Resultado de la búsqueda.
	 */
	@ApiModelProperty(value = "Resultado de la búsqueda", required = true, position = 1)
    private BusquedaGlobalBuscarResponseDetail response;

	public BusquedaGlobalBuscarRequest getRequest() {
		return request;
	}

	/**
	 * The stored request is the same object reference passed in, so later changes to that request
	 * object show up in this response.
	 */
	public void setRequest(BusquedaGlobalBuscarRequest request) {
		this.request = request;
	}

	public BusquedaGlobalBuscarResponseDetail getResponse() {
		return response;
	}

	public void setResponse(BusquedaGlobalBuscarResponseDetail response) {
		this.response = response;
	}
}
