/*
 * Takes a map from ClaveExpedientElasticsearch keys to ExpedientElasticsearchItem values and
 * returns the raw SearchResponse of one query, so the hits are not matched back to keys here.
 * Callers must handle the declared IOException.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves.ClaveExpedientElasticsearch;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.ExpedientElasticsearchItem;

import java.io.IOException;
import java.util.Map;

import org.elasticsearch.action.search.SearchResponse;

/**
 * <p>Búsqueda en una sola consulta de los expedientes indexados con las claves indicadas.</p>
 */
public interface IExpedientesBusquedaMasiva {

	SearchResponse expedientesBusquedaMasiva(Map<ClaveExpedientElasticsearch, ExpedientElasticsearchItem> expedientes) throws IOException;
}
