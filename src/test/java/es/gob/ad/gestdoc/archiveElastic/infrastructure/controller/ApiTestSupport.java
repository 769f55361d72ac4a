/*
 * Every controller test goes through these helpers, so the setup order here matters to all of
 * them. The user row is replaced first. The login then gives the token kept in the token field,
 * and only with that token can the regenerate call that empties the index be made. The post
 * helpers send JSON with the token as a bearer header and return the body as a JsonNode whatever
 * the status. The indexing helpers return the id Elasticsearch assigned.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.crypto.password.PasswordEncoder;

/**
 * Runs the service on a random port against the Elasticsearch node of stubs/ and PostgreSQL, on a
 * test index that is emptied before each test, with a login user of its own.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT, properties = {
		"archive.elastic.index.name=" + ApiTestSupport.INDEX, "archive-elastic.elasticsearch.batch-size=2" })
abstract class ApiTestSupport {

	// Passed as archive.elastic.index.name in the context properties above. The batch size of 2
	// set beside it makes bulk updates of three or more elements span several batches.
	static final String INDEX = "archive-elastic-test";
	static final String USER = "test-user";
	static final String PASSWORD = "test-pass";

	@Autowired
	TestRestTemplate rest;

	@Autowired
	private JdbcTemplate jdbc;

	@Autowired
	private PasswordEncoder passwordEncoder;

	// Set before each test by loginOnAnEmptyIndex and sent by post(path, body).
	String token;

	@BeforeEach
	void loginOnAnEmptyIndex() {
		// Delete then insert, so exactly one row for USER exists and it holds a fresh hash of
		// PASSWORD.
		jdbc.update("DELETE FROM usuarios WHERE usuario = ?", USER);
		jdbc.update("INSERT INTO usuarios (usuario, password) VALUES (?, ?)", USER, passwordEncoder.encode(PASSWORD));
		token = login(USER, PASSWORD).getBody().get("token").asText();
		// Regeneration needs the token, which is why it comes after login. It empties the index so
		// that items from other tests do not count in hit totals.
		assertEquals(200, post("/api/admin/index/regenerate", "{\"indexName\": \"" + INDEX + "\"}").getStatusCodeValue());
	}

	ResponseEntity<JsonNode> login(String username, String password) {
		// Sends no token, since the login path is one of the open paths.
		return post("/api/usuario/login",
				"{\"username\": \"" + username + "\", \"password\": \"" + password + "\"}", null);
	}

	ResponseEntity<JsonNode> post(String path, String body) {
		return post(path, body, token);
	}

	ResponseEntity<JsonNode> post(String path, String body, String bearer) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// A null bearer sends no Authorization header at all, rather than an empty one.
		if (bearer != null) {
			headers.setBearerAuth(bearer);
		}
		return rest.postForEntity(path, new HttpEntity<>(body, headers), JsonNode.class);
	}

	/** Indexes a document and answers its id in the index. */
	String indexarDocumento(String idDocumento, String idExpediente, String centro, String serie, String titulo,
			String contenido) {
		// The text block is filled in order. centro and serie are each used twice, for the id and
		// for the name suffix, so centro C1 gives the name Centro C1. The metadata author is
		// always Ana.
		ResponseEntity<JsonNode> response = post("/api/documentos/indexar", """
				{"documento": {"idDocumento": "%s", "idExpediente": "%s", "titulo": "%s",
				 "centroArchivo": {"id": "%s", "nombre": "Centro %s"},
				 "serieDocumental": {"id": "%s", "nombre": "Serie %s"},
				 "metadatosContenido": {"content": "%s", "author": "Ana"}}}
				""".formatted(idDocumento, idExpediente, titulo, centro, centro, serie, serie, contenido));
		assertEquals(200, response.getStatusCodeValue());
		// The JSON pointer reads from the response the id that Elasticsearch gave the stored
		// document.
		return response.getBody().at("/documento/id").asText();
	}

	/** Indexes an expedient and answers its id in the index. */
	String indexarExpediente(String idExpediente, String centro, String serie, String titulo, String estado) {
		// Every expedient gets the same fixed ENI and additional metadata; only the arguments of
		// the method vary.
		ResponseEntity<JsonNode> response = post("/api/expedientes/indexar", """
				{"expediente": {"idExpediente": "%s", "titulo": "%s",
				 "centroArchivo": {"id": "%s", "nombre": "Centro %s"},
				 "serieDocumental": {"id": "%s", "nombre": "Serie %s"},
				 "estadoExpediente": {"nombre": "%s", "descripcion": "Estado %s"},
				 "metadatosEni": [{"id": "Organo", "value": "U1"}],
				 "metadatosAdicionales": [{"id": "a.Trazabilidad.b", "value": "traza"}, {"id": "otro", "value": "dato"}]}}
				""".formatted(idExpediente, titulo, centro, centro, serie, serie, estado, estado));
		assertEquals(200, response.getStatusCodeValue());
		return response.getBody().at("/expediente/id").asText();
	}

	/** The values of one field of each element of an array. */
	static List<String> values(JsonNode array, String field) {
		List<String> result = new ArrayList<>();
		// An element that lacks the field makes get return null, so asText throws a
		// NullPointerException.
		array.forEach(node -> result.add(node.get(field).asText()));
		return result;
	}

	/** Asserts an error answer of ArchiveElasticControllerExceptionAdvice. */
	static void assertError(ResponseEntity<JsonNode> response, int status, String code) {
		// The body is passed as the failure message, so a wrong status shows what the service
		// actually answered.
		assertEquals(status, response.getStatusCodeValue(), String.valueOf(response.getBody()));
		assertEquals(code, response.getBody().get("code").asText());
	}
}
