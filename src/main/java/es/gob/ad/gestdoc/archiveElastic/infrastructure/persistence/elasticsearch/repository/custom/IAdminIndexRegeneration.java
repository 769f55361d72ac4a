package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.request.AdminIndexRegenerateRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.response.AdminIndexRegenerateResponse;

/**
 * <p>Regeneración de un índice de Elasticsearch.</p>
 */
public interface IAdminIndexRegeneration {

	/**
	 * Borra el índice indicado, si existe, y lo crea de nuevo vacío con los settings y los
	 * mappings de expedientes y documentos.
	 * @param request petición con el nombre del índice
	 * @return respuesta con el mensaje del resultado
	 */
	AdminIndexRegenerateResponse regenerarIndice(AdminIndexRegenerateRequest request);
}
