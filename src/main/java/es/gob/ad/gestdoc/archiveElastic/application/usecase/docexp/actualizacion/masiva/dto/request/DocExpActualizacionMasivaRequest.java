/*
 * Request holder for two independent lists, one of ExpedientElasticsearchDTO and one of
 * DocumentElasticsearchDTO, with no validation or logic.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.dto.request;

import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.ExpedientElasticsearchDTO;

import java.util.List;

public class DocExpActualizacionMasivaRequest {
	/**
	 * Both lists stay null until their setter is called. The getters hand back the very list that
	 * was set, so changes through either reference are visible to the other.
	 */
	private List<ExpedientElasticsearchDTO> expedientes;
	private List<DocumentElasticsearchDTO> documentos;

	public List<ExpedientElasticsearchDTO> getExpedientes() {
		return expedientes;
	}

	public void setExpedientes(List<ExpedientElasticsearchDTO> expedientes) {
		this.expedientes = expedientes;
	}

	public List<DocumentElasticsearchDTO> getDocumentos() {
		return documentos;
	}

	public void setDocumentos(List<DocumentElasticsearchDTO> documentos) {
		this.documentos = documentos;
	}

}
