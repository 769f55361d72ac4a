/*
 * Takes a map from ClaveDocumentElasticsearch keys to DocumentElasticsearchItem values and returns
 * the raw SearchResponse of one query, so the hits are not matched back to keys here. Callers must
 * handle the declared IOException.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves.ClaveDocumentElasticsearch;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;

import java.io.IOException;
import java.util.Map;

import org.elasticsearch.action.search.SearchResponse;

/**
 * <p>Búsqueda en una sola consulta de los documentos indexados con las claves indicadas.</p>
 */
public interface IDocumentosBusquedaMasiva {

	SearchResponse documentosBusquedaMasiva(Map<ClaveDocumentElasticsearch, DocumentElasticsearchItem> documentos) throws IOException;
}
