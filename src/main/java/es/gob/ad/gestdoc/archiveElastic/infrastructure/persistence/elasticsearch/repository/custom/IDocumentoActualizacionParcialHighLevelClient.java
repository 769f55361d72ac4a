package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.AttachmentItem;

import java.io.IOException;

/**
 * <p>Actualización parcial de un documento ya indexado.</p>
 */
public interface IDocumentoActualizacionParcialHighLevelClient {

	/**
	 * Sustituye los metadatos del contenido del documento.
	 * @param id identificador del documento en Elasticsearch
	 * @param attachment metadatos del contenido
	 * @throws IOException si el adjunto no puede convertirse a JSON
	 */
	void partialUpdateDocument(String id, AttachmentItem attachment) throws IOException;

	/**
	 * Fusiona en el documento los campos del JSON comunicado.
	 * @param id identificador del documento en Elasticsearch
	 * @param contenido JSON con los campos a actualizar
	 */
	void partialUpdateDocument(String id, byte[] contenido);
}
