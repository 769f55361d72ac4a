/*
 * Writes partial updates into one document of the configured Elasticsearch index. The
 * AttachmentItem overload turns the item into JSON bytes with the shared, statically configured
 * ObjectMapper. It then hands the bytes to the byte overload, which wraps them in an UpdateRequest
 * for the given id and sends it through the injected RestHighLevelClient. Serialization failures
 * are logged and rethrown as IOException, while transport failures reach callers as
 * DataAccessResourceFailureException.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.AttachmentItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IDocumentoActualizacionParcialHighLevelClient;

import java.io.IOException;

import org.elasticsearch.action.support.WriteRequest;
import org.elasticsearch.action.update.UpdateRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.xcontent.XContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

@Repository
public class DocumentoActualizacionParcialHighLevelClientImpl implements IDocumentoActualizacionParcialHighLevelClient {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoActualizacionParcialHighLevelClientImpl.class);

	/**
	 * Shared by every call; the static block below configures it fully before any instance can use
	 * it.
	 */
	private static final ObjectMapper objectMapper = new ObjectMapper();

	static {
		objectMapper.registerModule(new JodaModule());
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		objectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);

		objectMapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
		objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		// Wraps the serialized item in an outer object keyed by its root name, so the partial
		// update lands under that field of the stored document rather than at its top level.
		objectMapper.configure(SerializationFeature.WRAP_ROOT_VALUE, true);

	}

	@Value("${archive.elastic.index.name}")
	String indexName;

	@Autowired
	private RestHighLevelClient client;

	public DocumentoActualizacionParcialHighLevelClientImpl() {
		super();
		logger.debug("DocumentoActualizacionParcialHighLevelClientImpl iniciado...");

	}

	@Override
	public void partialUpdateDocument(String id, AttachmentItem attachment) throws IOException {

		byte[] contenido;
		try {
			contenido = objectMapper.writeValueAsBytes(attachment);
		} catch (IOException e) {
			logger.error(
					String.format("Error extrayendo los bytes del objeto %s. Msj: %s]", attachment, e.getMessage()));
			// Rethrown so callers learn of serialization failures.
			throw e;
		}
		partialUpdateDocument(id, contenido);

	}

	@Override
	public void partialUpdateDocument(String id, byte[] contenido) {
		UpdateRequest updateRequest = new UpdateRequest(indexName, id);
		// doc() merges the given fields into the stored source instead of replacing it; no upsert
		// is set, so a document with this id must already exist.
		updateRequest.doc(contenido, XContentType.JSON);
		// Forces a refresh so searches issued right after this call already see the change, at the
		// cost of one refresh per update.
		updateRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
		try {
			client.update(updateRequest, RequestOptions.DEFAULT);
		} catch (IOException e) {
			// A connection failure reaches the callers as one, not as a successful update.
			throw new DataAccessResourceFailureException(e.getMessage(), e);
		}

	}

}
