/*
 * Fetches, in one search, the stored expedients matching a batch of keys, turning each key into a
 * should clause that requires tipo EXPEDIENT with exact idExpediente and centroArchivo.id. Map
 * values are ignored, only the key fields and fechaCreacion come back, and any IOException from
 * the client is left to the caller.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.impl;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves.ClaveExpedientElasticsearch;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.ExpedientElasticsearchItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IExpedientesBusquedaMasiva;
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
public class ExpedientesBusquedaMasivaImpl implements IExpedientesBusquedaMasiva {

	@Autowired
	private RestHighLevelClient client;
	
	@Autowired
	ElasticsearchProperties elasticSearchProperties;
	
	@Override
	public SearchResponse expedientesBusquedaMasiva(Map<ClaveExpedientElasticsearch, ExpedientElasticsearchItem> expedientes) throws IOException {
		
		BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
		
		for (ClaveExpedientElasticsearch clave: expedientes.keySet()) {
			BoolQueryBuilder subQuery = QueryBuilders.boolQuery()
				.must(QueryBuilders.termQuery("tipo", "EXPEDIENT"))
				.must(QueryBuilders.termQuery("idExpediente", clave.getIdExpediente()))
				.must(QueryBuilders.termQuery("centroArchivo.id", clave.getIdCentroArchivo()));
			// The outer query has only should clauses, so each hit must match at least one key's
			// idExpediente and centroArchivo.id pair.
			boolQuery.should(subQuery);
		}
			
		SearchSourceBuilder sourceBuilder = new SearchSourceBuilder()
			.query(boolQuery)
			.fetchSource(new String[]{"idExpediente", "centroArchivo.id", "fechaCreacion"}, null)
			.size(expedientes.size());
	

		SearchRequest searchRequest = new SearchRequest(elasticSearchProperties.getIndexName());
		searchRequest.source(sourceBuilder);
		
		return client.search(searchRequest, RequestOptions.DEFAULT);
		
	}

}
