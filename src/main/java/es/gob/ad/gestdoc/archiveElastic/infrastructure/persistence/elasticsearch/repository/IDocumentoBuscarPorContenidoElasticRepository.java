/*
 * Reactive Elasticsearch repository for DocumentElasticsearchItem that adds one derived finder.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;

import org.springframework.data.elasticsearch.repository.ReactiveElasticsearchRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public interface IDocumentoBuscarPorContenidoElasticRepository extends ReactiveElasticsearchRepository<DocumentElasticsearchItem, String> {

    /**
     * The query is derived from the method name and requires both tipo and idExpediente to match;
     * results stream as a Flux, which may be empty.
     */
    Flux<DocumentElasticsearchItem> findByTipoAndIdExpediente(String tipo, String idExpediente);
}
