/*
 * Mutable indexing request wrapping one ExpedientElasticsearchDTO; the field is null until
 * setExpediente runs and is stored by reference without validation.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.dto.request;

import es.gob.ad.gestdoc.archiveElastic.application.model.ExpedientElasticsearchDTO;

public class ExpedienteIndexarRequest {
	
	private ExpedientElasticsearchDTO expediente;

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
