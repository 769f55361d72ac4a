/*
 * Spring Data reactive Elasticsearch repository for ExpedientElasticsearchItem with String ids. It
 * declares no methods, so deletions rely on the inherited reactive CRUD operations.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.ExpedientElasticsearchItem;

import org.springframework.data.elasticsearch.repository.ReactiveElasticsearchRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface IExpedienteEliminarElasticRepository extends ReactiveElasticsearchRepository<ExpedientElasticsearchItem, String> {
}
