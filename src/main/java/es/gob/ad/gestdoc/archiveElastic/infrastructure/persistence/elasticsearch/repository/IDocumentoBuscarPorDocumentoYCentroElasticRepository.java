/*
 * Reactive Elasticsearch repository for DocumentElasticsearchItem that adds a derived finder over
 * three fields.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;

import org.springframework.data.elasticsearch.repository.ReactiveElasticsearchRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public interface IDocumentoBuscarPorDocumentoYCentroElasticRepository extends ReactiveElasticsearchRepository<DocumentElasticsearchItem, String> {

    /**
     * Spring Data builds the query from the method name, combining tipo, idDocumento and
     * centroArchivoId with AND; the Flux may emit several matches or none.
     */
    Flux<DocumentElasticsearchItem> findByTipoAndIdDocumentoAndCentroArchivoId(String tipo, String idDocumento, String centroArchivoId);
}
