/*
 * Runs a full-text match query against metadatosContenido.content in the index named by
 * archive.elastic.index.name and returns the raw SearchResponse. The request is limited to the
 * first 100 hits and a 60-second search timeout. When the call to the cluster throws IOException,
 * the stack trace is printed and null is returned, so callers must check for null rather than
 * catch an exception.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IDocumentoBuscarPorContenidoHighLevelClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.core.TimeValue;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

/**
 * Full-text search over the text of metadatosContenido (its content field) of the configured index.
 */
@Repository
public class DocumentoBuscarPorContenidoHighLevelClientImpl implements IDocumentoBuscarPorContenidoHighLevelClient {

	private static final Logger logger = LoggerFactory
			.getLogger(DocumentoBuscarPorContenidoHighLevelClientImpl.class);

	private static final ObjectMapper objectMapper = new ObjectMapper();

	static {
		objectMapper.registerModule(new JodaModule());
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		objectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);

		objectMapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
		objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		objectMapper.configure(SerializationFeature.WRAP_ROOT_VALUE, true);

	}

	@Value("${archive.elastic.index.name}")
	String indexName;

	@Autowired
	private RestHighLevelClient client;

	public DocumentoBuscarPorContenidoHighLevelClientImpl() {
		super();
		logger.debug("DocumentoBuscarPorContenidoHighLevelClientImpl iniciado...");
	}

	@Override
	public SearchResponse buscarPorContenidoDelDocumento(String text) {

		logger.debug(String.format("Buscando texto en [Tipo='document', Campo='metadatosContenido.content', texto='%s']", text));

		SearchSourceBuilder ssb = new SearchSourceBuilder();
		ssb.from(0);
		// Only the top 100 hits by score come back from offset 0; further matches are not paged
		// in, though the response still reports the total hit count.
		ssb.size(100);
		// The timeout applies on the search side: when it expires, the response carries whatever
		// hits were gathered and is flagged as timed out rather than failing.
		ssb.timeout(new TimeValue(60, TimeUnit.SECONDS));
		// The match query analyzes the text and combines its terms with OR by default, so
		// searching for two words finds documents containing either one.
		ssb.query(QueryBuilders.matchQuery("metadatosContenido.content", text));

		SearchRequest req = new SearchRequest();
		req.indices(new String[] { indexName });
		req.source(ssb);

		try {
			return client.search(req, RequestOptions.DEFAULT);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

	}

}
