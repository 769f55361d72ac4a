/*
 * Spring Data reactive Elasticsearch repository for DocumentElasticsearchItem keyed by String ids.
 * It declares no methods of its own, so it exposes only the inherited reactive CRUD and sorting
 * operations.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;

import org.springframework.data.elasticsearch.repository.ReactiveElasticsearchRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface IDocumentoActualizacionMasivaRepository extends ReactiveElasticsearchRepository<DocumentElasticsearchItem, String> {
}
