package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom;

/**
 * <p>Operaciones de administración del índice configurado.</p>
 */
public interface IAdminIndexOperations {

	/**
	 * Crea el índice configurado, con sus settings y los mappings de expedientes y documentos,
	 * si no existe o no contiene ningún elemento.
	 */
	void regenerateCurrentIndexIfEmpty();
}
