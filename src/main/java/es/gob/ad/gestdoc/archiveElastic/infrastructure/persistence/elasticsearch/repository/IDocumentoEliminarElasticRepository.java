/*
 * Spring Data reactive Elasticsearch repository for DocumentElasticsearchItem with String ids. It
 * declares no methods, so deletions rely on the inherited reactive CRUD operations.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;

import org.springframework.data.elasticsearch.repository.ReactiveElasticsearchRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface IDocumentoEliminarElasticRepository extends ReactiveElasticsearchRepository<DocumentElasticsearchItem, String> {
}
