package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.dto.response;

import es.gob.ad.gestdoc.archiveElastic.application.model.ExpedientElasticsearchDTO;

import java.util.List;

/**
 * Wraps the list of expedientes found. The constructor and setter keep the list reference without
 * copying, so later changes made through any holder of that list show up in getExpedientes.
 */
public class ExpedienteBuscarPorCentroYSerieResponse {
	private List<ExpedientElasticsearchDTO> expedientes;

	public ExpedienteBuscarPorCentroYSerieResponse(List<ExpedientElasticsearchDTO> expedientes) {
		this.expedientes = expedientes;
	}

	public List<ExpedientElasticsearchDTO> getExpedientes() {
		return expedientes;
	}

	public void setExpedientes(List<ExpedientElasticsearchDTO> expedientes) {
		this.expedientes = expedientes;
	}
	
}
