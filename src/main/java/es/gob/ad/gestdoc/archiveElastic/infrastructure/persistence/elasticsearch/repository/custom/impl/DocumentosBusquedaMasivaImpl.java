/*
 * Looks up, in a single search request, the stored documents matching a batch of composite keys.
 * Each key of the map becomes one should clause requiring tipo DOCUMENT plus exact idExpediente,
 * idDocumento and centroArchivo.id; the map values are not read. Only the key fields and
 * fechaCreacion are fetched, and any IOException from the client propagates to the caller.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.impl;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves.ClaveDocumentElasticsearch;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IDocumentosBusquedaMasiva;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.config.ElasticsearchProperties;

import java.io.IOException;
import java.util.Map;

import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DocumentosBusquedaMasivaImpl implements IDocumentosBusquedaMasiva {

	
	@Autowired
	private RestHighLevelClient client;
	
	@Autowired
	ElasticsearchProperties elasticSearchProperties;
	
	@Override
	public SearchResponse documentosBusquedaMasiva(Map<ClaveDocumentElasticsearch, DocumentElasticsearchItem> documentos) throws IOException {
		
		BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
		
		for (ClaveDocumentElasticsearch clave: documentos.keySet()) {
			BoolQueryBuilder subQuery = QueryBuilders.boolQuery()
				.must(QueryBuilders.termQuery("tipo", "DOCUMENT"))
				.must(QueryBuilders.termQuery("idExpediente", clave.getIdExpediente()))
				.must(QueryBuilders.termQuery("idDocumento", clave.getIdDocumento()))
				.must(QueryBuilders.termQuery("centroArchivo.id", clave.getIdCentroArchivo()));
			// The outer query has no must or filter clause, so a hit has to satisfy at least one
			// of these should clauses.
			boolQuery.should(subQuery);
		}
			
		SearchSourceBuilder sourceBuilder = new SearchSourceBuilder()
			.query(boolQuery)
			.fetchSource(new String[]{"idExpediente", "idDocumento", "centroArchivo.id", "fechaCreacion"}, null)
			.size(documentos.size());
	

		SearchRequest searchRequest = new SearchRequest(elasticSearchProperties.getIndexName());
		searchRequest.source(sourceBuilder);
		
		return client.search(searchRequest, RequestOptions.DEFAULT);
		
	}

}
