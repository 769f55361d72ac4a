/*
 * Reactive Elasticsearch repository for ExpedientElasticsearchItem that adds one derived finder.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.ExpedientElasticsearchItem;

import org.springframework.data.elasticsearch.repository.ReactiveElasticsearchRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public interface IExpedienteBuscarPorCentroYSerieElasticRepository extends ReactiveElasticsearchRepository<ExpedientElasticsearchItem, String> {

    /**
     * The name-derived query requires tipo, centroArchivoId and serieDocumentalId to match
     * together; the Flux emits each matching item and completes empty when none match.
     */
    Flux<ExpedientElasticsearchItem> findByTipoAndCentroArchivoIdAndSerieDocumentalId(String tipo, String centroArchivoId, String serieDocumentalId);
}
