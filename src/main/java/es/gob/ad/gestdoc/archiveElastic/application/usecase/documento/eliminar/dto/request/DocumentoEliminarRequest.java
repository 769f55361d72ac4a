/*
 * Wraps a whole DocumentElasticsearchDTO rather than a bare identifier. The reference is stored
 * and returned without copying, and it may be left null because nothing here checks it.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.dto.request;

import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;

/**
 * Petición de eliminación de un documento; se elimina por el id del documento comunicado.
 */
public class DocumentoEliminarRequest {

	private DocumentElasticsearchDTO documento;

	public DocumentElasticsearchDTO getDocumento() {
		return documento;
	}

	public void setDocumento(DocumentElasticsearchDTO documento) {
		this.documento = documento;
	}
}
