/*
 * Reactive Elasticsearch repository for DocumentElasticsearchItem that adds one derived finder.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;

import org.springframework.data.elasticsearch.repository.ReactiveElasticsearchRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public interface IDocumentoBuscarPorCentroYSerieElasticRepository extends ReactiveElasticsearchRepository<DocumentElasticsearchItem, String> {

    /**
     * Spring Data derives the query from the method name and requires tipo, centroArchivoId and
     * serieDocumentalId to match together; the Flux emits every match and completes empty when
     * there are none.
     */
    Flux<DocumentElasticsearchItem> findByTipoAndCentroArchivoIdAndSerieDocumentalId(String tipo, String centroArchivoId, String serieDocumentalId);
}
