/*
 * Indexing result carrying one ExpedientElasticsearchDTO, set at construction and replaceable
 * later through the setter.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.dto.response;

import es.gob.ad.gestdoc.archiveElastic.application.model.ExpedientElasticsearchDTO;

public class ExpedienteIndexarResponse {
	
	private ExpedientElasticsearchDTO expediente;

	/**
	 * Keeps the given reference as is, so null is accepted and later changes to that DTO show
	 * through the getter.
	 */
	public ExpedienteIndexarResponse(final ExpedientElasticsearchDTO expediente) {
		this.expediente = expediente;
	}
	
	/**
	 * @return the expediente
	 */
	public ExpedientElasticsearchDTO getExpediente() {
		return expediente;
	}

	/**
	 * @param expediente the expediente to set
	 */
	public void setExpediente(ExpedientElasticsearchDTO expediente) {
		this.expediente = expediente;
	}
}
