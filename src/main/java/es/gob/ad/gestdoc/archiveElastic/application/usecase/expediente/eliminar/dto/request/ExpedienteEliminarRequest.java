/*
 * Mutable deletion request wrapping one ExpedientElasticsearchDTO, which stays null until
 * setExpediente runs and is stored by reference without validation.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.dto.request;

import es.gob.ad.gestdoc.archiveElastic.application.model.ExpedientElasticsearchDTO;

public class ExpedienteEliminarRequest {
	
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
