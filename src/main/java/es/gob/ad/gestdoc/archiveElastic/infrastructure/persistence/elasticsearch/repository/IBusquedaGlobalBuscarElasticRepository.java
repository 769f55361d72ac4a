/*
 * Declares a Spring Data reactive Elasticsearch repository over ExpedientElasticsearchItem with
 * String ids. It adds no methods, so callers get only the inherited reactive CRUD and sorting
 * operations.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.ExpedientElasticsearchItem;

import org.springframework.data.elasticsearch.repository.ReactiveElasticsearchRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface IBusquedaGlobalBuscarElasticRepository extends ReactiveElasticsearchRepository<ExpedientElasticsearchItem, String> {
}
