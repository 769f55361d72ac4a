/*
 * Spring Data reactive Elasticsearch repository for ExpedientElasticsearchItem keyed by String
 * ids. It declares no methods, so it offers only the inherited reactive CRUD and sorting
 * operations.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.ExpedientElasticsearchItem;

import org.springframework.data.elasticsearch.repository.ReactiveElasticsearchRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface IExpedienteActualizacionMasivaRepository extends ReactiveElasticsearchRepository<ExpedientElasticsearchItem, String> {
}
