/*
 * Reactive Elasticsearch repository for ExpedientElasticsearchItem that adds one derived finder.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.ExpedientElasticsearchItem;

import org.springframework.data.elasticsearch.repository.ReactiveElasticsearchRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public interface IExpedienteBuscarPorExpedienteYCentroElasticRepository extends ReactiveElasticsearchRepository<ExpedientElasticsearchItem, String> {

    /**
     * Spring Data builds the query from the method name, combining tipo, idExpediente and
     * centroArchivoId with AND; the Flux may emit many matches or none.
     */
    Flux<ExpedientElasticsearchItem> findByTipoAndIdExpedienteAndCentroArchivoId(String tipo, String idExpediente, String centroArchivoId);
}
