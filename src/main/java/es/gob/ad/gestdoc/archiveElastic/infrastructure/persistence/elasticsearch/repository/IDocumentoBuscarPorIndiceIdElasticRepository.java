/*
 * Reactive Elasticsearch repository for DocumentElasticsearchItem keyed by String ids. It declares
 * no methods, so lookups go through inherited reactive operations such as findById.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;

import org.springframework.data.elasticsearch.repository.ReactiveElasticsearchRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface IDocumentoBuscarPorIndiceIdElasticRepository extends ReactiveElasticsearchRepository<DocumentElasticsearchItem, String> {
}
