/*
 * Rebuilds the index shared by expedients and documents. regenerateCurrentIndexIfEmpty rebuilds
 * the configured index only when it is missing or empty, while regenerarIndice rebuilds the named
 * index without any check. Both go through crearIndice, so any data held in a rebuilt index is
 * lost.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.impl;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.request.AdminIndexRegenerateRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.response.AdminIndexRegenerateResponse;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.ExpedientElasticsearchItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IAdminIndexOperations;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IAdminIndexRegeneration;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.config.ElasticsearchProperties;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.elasticsearch.core.ElasticsearchOperations;
import org.springframework.data.elasticsearch.core.IndexOperations;
import org.springframework.data.elasticsearch.core.document.Document;
import org.springframework.data.elasticsearch.core.mapping.IndexCoordinates;
import org.springframework.data.elasticsearch.core.query.Query;
import org.springframework.stereotype.Repository;

/**
 * Creates indices that hold both expedients and documents: the settings of
 * ExpedientElasticsearchItem and the mappings of both item kinds, told apart by the field tipo.
 */
@Repository
public class AdminIndexOperationsImpl implements IAdminIndexOperations, IAdminIndexRegeneration {

	private static final Logger logger = LoggerFactory.getLogger(AdminIndexOperationsImpl.class);

	@Autowired
	private ElasticsearchOperations operations;

	@Autowired
	private ElasticsearchProperties elasticConfig;

	@Override
	public void regenerateCurrentIndexIfEmpty() {
		IndexCoordinates index = IndexCoordinates.of(elasticConfig.getIndexName());
		// The || short-circuits, so count runs only on an index that exists. An index with 5 items
		// is left alone, while one with 0 is deleted and recreated with the current mappings.
		if (!operations.indexOps(index).exists() || operations.count(Query.findAll(), index) == 0) {
			crearIndice(index);
		}
	}

	@Override
	public AdminIndexRegenerateResponse regenerarIndice(AdminIndexRegenerateRequest request) {
		// There is no existence or emptiness check here, so an index that holds data is deleted
		// too.
		crearIndice(IndexCoordinates.of(request.getIndexName()));
		return new AdminIndexRegenerateResponse("Índice " + request.getIndexName() + " regenerado");
	}

	/**
	 * Borra el índice si existe y lo crea vacío con los settings y los mappings de ambos tipos.
	 */
	@SuppressWarnings("unchecked")
	private void crearIndice(IndexCoordinates index) {
		IndexOperations indexOps = operations.indexOps(index);
		// Creating an index that already exists fails in Elasticsearch, so the old one is deleted
		// first.
		if (indexOps.exists()) {
			indexOps.delete();
		}
		IndexOperations expedientOps = operations.indexOps(ExpedientElasticsearchItem.class);
		// This builds only the expedient mapping. The document properties are then copied in with
		// putAll, so on a shared field name the document definition overwrites the expedient one,
		// and both mappings must contain a properties map for the casts to work.
		Document mapping = expedientOps.createMapping();
		((Map<String, Object>) mapping.get("properties")).putAll(
				(Map<String, Object>) operations.indexOps(DocumentElasticsearchItem.class).createMapping().get("properties"));
		// Settings come only from ExpedientElasticsearchItem, so no settings declared on
		// DocumentElasticsearchItem are applied.
		indexOps.create(expedientOps.createSettings(), mapping);
		logger.info("Índice {} creado", index.getIndexName());
	}
}
