package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.dto.response;

import es.gob.ad.gestdoc.archiveElastic.application.model.ExpedientElasticsearchDTO;

import java.util.List;

/**
 * Returns a list even though the search names a single expediente, so callers must handle zero or
 * several entries. The reference is stored uncopied and may be null if the constructor receives
 * null.
 */
public class ExpedienteBuscarPorExpedienteYCentroResponse {
	private List<ExpedientElasticsearchDTO> expedientes;

	public ExpedienteBuscarPorExpedienteYCentroResponse(List<ExpedientElasticsearchDTO> expedientes) {
		this.expedientes = expedientes;
	}

	public List<ExpedientElasticsearchDTO> getExpedientes() {
		return expedientes;
	}

	public void setExpedientes(List<ExpedientElasticsearchDTO> expedientes) {
		this.expedientes = expedientes;
	}
	
}
