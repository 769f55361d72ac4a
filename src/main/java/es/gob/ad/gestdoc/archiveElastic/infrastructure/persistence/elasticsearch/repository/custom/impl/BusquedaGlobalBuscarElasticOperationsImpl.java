/*
 * Runs the global search as one Elasticsearch query that is built entirely by the extractor. The
 * extractor supplies the query, the returned fields, the highlighting, the aggregations, the sorts
 * and the target indices. Each hit is read into a BusquedaGlobalResultItem through the Spring Data
 * converter, then given its hit id and its highlight fragments. The items, the paging, the
 * aggregations and the hit counts are then converted into the response detail.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.impl;

import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchSummaryDTO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.request.BusquedaGlobalBuscarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.response.BusquedaGlobalBuscarResponseDetail;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.converters.ElasticsearchConverter;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.extractor.BuscadorGlobalElasticsearchExtractor;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.BusquedaGlobalHighlightItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.BusquedaGlobalPage;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.BusquedaGlobalResultItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IBusquedaGlobalBuscarElasticOperations;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.aggregations.AbstractAggregationBuilder;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightField;
import org.elasticsearch.search.sort.SortBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.data.elasticsearch.core.ElasticsearchOperations;
import org.springframework.data.elasticsearch.core.document.Document;
import org.springframework.stereotype.Repository;

/**
 * Global search over the configured indices. The hits up to the end of the requested page are
 * fetched and BusquedaGlobalPage cuts the page out of them.
 */
@Repository
public class BusquedaGlobalBuscarElasticOperationsImpl implements IBusquedaGlobalBuscarElasticOperations {

	/**
	 * Runs the search call itself, so the raw SearchResponse keeps its hits, highlights and
	 * aggregations for the steps below.
	 */
	@Autowired
	private RestHighLevelClient client;

	/**
	 * Used only for its entity converter, which maps the source map of each hit onto a
	 * BusquedaGlobalResultItem.
	 */
	@Autowired
	private ElasticsearchOperations operations;

	/**
	 * Every part of the query comes from the request through this extractor; the class keeps no
	 * per-request state between calls.
	 */
	@Autowired
	private BuscadorGlobalElasticsearchExtractor extractor;

	@Override
	public BusquedaGlobalBuscarResponseDetail busquedaGlobalBuscar(BusquedaGlobalBuscarRequest request) throws IOException {
		// The Pageable is used twice: here to size the query, and later to cut the page and to
		// report the paging.
		Pageable pageable = extractor.extractPageable(request);
		// Extracted once and kept. The same array adds the aggregations to the query and then
		// gives, in the same order, the names used to read them back from the response.
		AbstractAggregationBuilder[] aggregations = extractor.extractAggregations(request);

		// Hits always start at 0 and run to the end of the requested page; page 1 of size 10 has
		// offset 10, so 20 hits are asked for. trackTotalHits(true) makes Elasticsearch count
		// every match instead of stopping at its default cap, so the total in the summary is
		// exact. A null exclude list in fetchSource returns only the extracted fields.
		SearchSourceBuilder source = new SearchSourceBuilder()
				.query(extractor.extractQueryBuilder(request))
				.fetchSource(extractor.extractFields(request), null)
				.from(0)
				.size((int) pageable.getOffset() + pageable.getPageSize())
				.trackTotalHits(true)
				.highlighter(extractor.extractHighlightedFields(request));
		for (AbstractAggregationBuilder aggregation : aggregations) {
			source.aggregation(aggregation);
		}
		// Sorts are added in the order the extractor gives; Elasticsearch applies the first as
		// primary, the next as tie-breaker, and so on.
		for (SortBuilder sort : extractor.extractSorts(request)) {
			source.sort(sort);
		}

		// Any failure of the call propagates to the caller, and no partial response is built.
		SearchResponse response = client.search(new SearchRequest(extractor.extractIndices(request)).source(source),
				RequestOptions.DEFAULT);

		List<BusquedaGlobalResultItem> items = new ArrayList<>();
		for (SearchHit hit : response.getHits().getHits()) {
			// The source map holds the fetched fields but not the document id, so the id is copied
			// from the hit right after.
			BusquedaGlobalResultItem item = operations.getElasticsearchConverter()
					.read(BusquedaGlobalResultItem.class, Document.from(hit.getSourceAsMap()));
			item.setId(hit.getId());
			// A hit without highlights gets no highlight object at all, rather than an empty one.
			if (!hit.getHighlightFields().isEmpty()) {
				BusquedaGlobalHighlightItem highlight = new BusquedaGlobalHighlightItem();
				for (HighlightField field : hit.getHighlightFields().values()) {
					// All fragments of one field are joined into a single string with spaces;
					// fragments "f1" and "f2" become "f1 f2".
					highlight.putHighlightItem(field.getName(),
							Arrays.stream(field.getFragments()).map(Object::toString).collect(Collectors.joining(" ")));
				}
				item.setHighlightItem(highlight);
			}
			items.add(item);
		}

		BusquedaGlobalPage<BusquedaGlobalResultItem> page = new BusquedaGlobalPage<>(items, pageable);
		String[] aggregationNames = Arrays.stream(aggregations).map(AbstractAggregationBuilder::getName).toArray(String[]::new);

		// hitsOnCurrentPage counts only the items of the cut page, while totalHits counts every
		// match in the searched indices.
		return new BusquedaGlobalBuscarResponseDetail(
				ElasticsearchConverter.searchResultConvert(page.getContenido()),
				ElasticsearchConverter.paginacionConvert(pageable),
				ElasticsearchConverter.aggregationsConvert(response.getAggregations(), aggregationNames),
				new SearchSummaryDTO(response.getHits().getTotalHits().value, page.getContenido().size()));
	}
}
