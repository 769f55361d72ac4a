/*
 * Reactive Elasticsearch repository for DocumentElasticsearchItem that adds a single-result
 * derived finder.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;

import org.springframework.data.elasticsearch.repository.ReactiveElasticsearchRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Mono;

@Repository
public interface IDocumentoBuscarPorDocumentoYExpedienteYCentroElasticRepository extends ReactiveElasticsearchRepository<DocumentElasticsearchItem, String> {

    /**
     * The name-derived query requires all four parameters to match. Unlike the sibling finders it
     * returns a Mono, so it emits at most one item and completes empty when nothing matches.
     */
    Mono<DocumentElasticsearchItem> findByTipoAndIdDocumentoAndIdExpedienteAndCentroArchivoId(String tipo, String idDocumento, String idExpediente, String centroArchivoId);
}
