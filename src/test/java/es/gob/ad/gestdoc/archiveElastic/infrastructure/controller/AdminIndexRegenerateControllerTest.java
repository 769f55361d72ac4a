/*
 * Checks index management end to end. Startup must create a missing index with its mappings and
 * leave a populated one alone. The regenerate endpoint must empty the index and keep its mappings,
 * ask for a name when none is given, and report an invalid name as an operation error. The Swagger
 * endpoints must also be served.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import es.gob.ad.gestdoc.archiveElastic.ArchiveElasticApplication;

import java.io.IOException;
import java.util.Map;

import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.client.indices.GetMappingsRequest;
import org.elasticsearch.action.admin.indices.delete.DeleteIndexRequest;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;

class AdminIndexRegenerateControllerTest extends ApiTestSupport {

	@Autowired
	private ArchiveElasticApplication application;

	@Autowired
	private RestHighLevelClient client;

	/**
	 * Reads the mapping straight from Elasticsearch and returns its properties map, keyed by field
	 * name. Each value is that field's own mapping, such as {type=keyword}.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> properties() throws IOException {
		return (Map<String, Object>) client.indices().getMapping(new GetMappingsRequest().indices(INDEX), RequestOptions.DEFAULT)
				.mappings().get(INDEX).sourceAsMap().get("properties");
	}

	/**
	 * Looks the document up through the API. A missing document gives a body whose documento is
	 * JSON null, not an error status.
	 */
	private boolean documentExists(String id) {
		return !post("/api/documentos/buscar/porIndiceId", "{\"idElasticSearch\": \"" + id + "\"}")
				.getBody().get("documento").isNull();
	}

	@Test
	void startupCreatesTheMissingIndexWithBothMappings() throws IOException {
		// Removes the index that the base class regenerated, so afterStartup has to build it from
		// nothing.
		client.indices().delete(new DeleteIndexRequest(INDEX), RequestOptions.DEFAULT);

		// Called directly on the running application bean instead of restarting the context.
		application.afterStartup();

		assertTrue(client.indices().exists(new GetIndexRequest(INDEX), RequestOptions.DEFAULT));
		Map<String, Object> properties = properties();
		assertTrue(properties.containsKey("estadoExpediente"));
		assertTrue(properties.containsKey("idDocumento"));
		// Checks the mapping type and not just the presence of the field, since a dynamically
		// mapped string would be text instead of keyword.
		assertEquals("keyword", ((Map<?, ?>) properties.get("tipo")).get("type"));
	}

	@Test
	void startupKeepsAnIndexThatHoldsDocuments() {
		String id = indexarDocumento("D1", "E1", "C1", "S1", "Informe", "texto");

		application.afterStartup();

		// As asserted here, afterStartup leaves an existing index and its documents in place.
		assertTrue(documentExists(id));
	}

	@Test
	void regenerateEmptiesTheIndexAndKeepsItsMappings() throws IOException {
		String id = indexarDocumento("D1", "E1", "C1", "S1", "Informe", "texto");

		ResponseEntity<JsonNode> response = post("/api/admin/index/regenerate", "{\"indexName\": \"" + INDEX + "\"}");

		assertEquals(200, response.getStatusCodeValue());
		assertEquals("Índice " + INDEX + " regenerado", response.getBody().get("message").asText());
		assertFalse(documentExists(id));
		// A mapped field still listed after regeneration shows that the mapping was applied again
		// and not left to dynamic mapping.
		assertTrue(properties().containsKey("metadatoNombreNaturalExpediente"));
	}

	@Test
	void regenerateWithoutIndexAsksForOne() {
		// An empty name is not an HTTP error: the status stays 200 and only the message changes.
		ResponseEntity<JsonNode> response = post("/api/admin/index/regenerate", "{\"indexName\": \"\"}");

		assertEquals(200, response.getStatusCodeValue());
		assertEquals("Debe indicar un índice", response.getBody().get("message").asText());
	}

	@Test
	void regenerateOfAnInvalidIndexNameIsAnOperationError() {
		// Elasticsearch index names must be lowercase, so this name fails, and the failure is
		// reported as status 417 with code 020.
		assertError(post("/api/admin/index/regenerate", "{\"indexName\": \"Mayusculas\"}"), 417, "020");
	}

	@Test
	void swaggerDocumentsTheApi() {
		// Uses the template directly, without the bearer token, so this also shows that the
		// Swagger paths are reachable without logging in.
		JsonNode docs = rest.getForObject("/v2/api-docs", JsonNode.class);
		assertTrue(docs.get("paths").has("/api/documentos/indexar"));
		assertEquals(200, rest.getForEntity("/swagger-ui.html", String.class).getStatusCodeValue());
	}
}
