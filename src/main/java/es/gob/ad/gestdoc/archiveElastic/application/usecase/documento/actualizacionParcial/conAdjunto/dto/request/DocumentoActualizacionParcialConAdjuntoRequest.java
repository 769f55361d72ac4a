/*
 * Request holding a string identifier and an AttachmentDTO. Both stay null until set, and nothing
 * here checks them.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.dto.request;

import es.gob.ad.gestdoc.archiveElastic.application.model.nested.AttachmentDTO;

public class DocumentoActualizacionParcialConAdjuntoRequest {

	/**
	 * The setter stores this value as given, so null or empty strings pass through.
	 */
	private String idElasticSearch;
	private AttachmentDTO attachment;

	public String getIdElasticSearch() {
		return idElasticSearch;
	}

	public void setIdElasticSearch(String idElasticSearch) {
		this.idElasticSearch = idElasticSearch;
	}

	public AttachmentDTO getAttachment() {
		return attachment;
	}

	public void setAttachment(AttachmentDTO attachment) {
		this.attachment = attachment;
	}

}
