/*
 * Reactive Elasticsearch repository for DocumentElasticsearchItem that adds one derived finder.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;

import org.springframework.data.elasticsearch.repository.ReactiveElasticsearchRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public interface IDocumentoBuscarPorExpedienteYCentroElasticRepository extends ReactiveElasticsearchRepository<DocumentElasticsearchItem, String> {

    /**
     * Spring Data derives the query from the method name and requires tipo, idExpediente and
     * centroArchivoId to match; the Flux emits all matches, or none.
     */
    Flux<DocumentElasticsearchItem> findByTipoAndIdExpedienteAndCentroArchivoId(String tipo, String idExpediente, String centroArchivoId);
}
