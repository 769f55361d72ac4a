/*
 * Exercises the document endpoints over HTTP through helpers inherited from ApiTestSupport (post,
 * indexarDocumento, indexarExpediente, values, assertError). Before every test three documents are
 * indexed: D1 and D2 in expedient E1 of centre C1 (series S1 and S2), and D3 in E2 of C2 (series
 * S1). Each test posts a JSON body and reads either the "documentos" list or the single
 * "documento" from a 200 answer. Failures are checked as an HTTP status paired with an error code.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

/** Indexing, searching and deleting documents. */
class DocumentoControllersTest extends ApiTestSupport {

	/**
	 * Index ids returned by indexarDocumento, set again before every test; tests use them to look
	 * up or delete by index id rather than by idDocumento.
	 */
	private String idD1;
	private String idD2;

	@BeforeEach
	void indexarTresDocumentos() {
		idD1 = indexarDocumento("D1", "E1", "C1", "S1", "Informe", "presupuestos anuales");
		idD2 = indexarDocumento("D2", "E1", "C1", "S2", "Acta", "acta de la comision");
		indexarDocumento("D3", "E2", "C2", "S1", "Contrato", "contrato de obras");
	}

	/**
	 * Asserts a 200 answer first, so a failing call stops the test here rather than on a null
	 * body; callers pass the list to values to collect each idDocumento.
	 */
	private JsonNode documentos(String path, String body) {
		ResponseEntity<JsonNode> response = post(path, body);
		assertEquals(200, response.getStatusCodeValue());
		return response.getBody().get("documentos");
	}

	/**
	 * When nothing matches, the "documento" field is a JSON null node, which the tests check with
	 * isNull.
	 */
	private JsonNode documento(String path, String body) {
		ResponseEntity<JsonNode> response = post(path, body);
		assertEquals(200, response.getStatusCodeValue());
		return response.getBody().get("documento");
	}

	@Test
	void indexarGuardaElDocumento() {
		JsonNode documento = documento("/api/documentos/buscar/porIndiceId", "{\"idElasticSearch\": \"" + idD1 + "\"}");

		assertEquals("D1", documento.get("idDocumento").asText());
		assertEquals("document", documento.get("tipo").asText());
		assertEquals("C1", documento.at("/centroArchivo/id").asText());
		assertEquals("presupuestos anuales", documento.at("/metadatosContenido/content").asText());
	}

	@Test
	void buscarPorCentroYSerie() {
		assertEquals(List.of("D1"), values(documentos("/api/documentos/buscar/porCentroYSerie",
				"{\"idCentroArchivo\": \"C1\", \"idSerieDocumental\": \"S1\"}"), "idDocumento"));
		// C2 holds only D3, which is in S1, so C2 with S2 gives an empty list: both centre and
		// series must match.
		assertEquals(List.of(), values(documentos("/api/documentos/buscar/porCentroYSerie",
				"{\"idCentroArchivo\": \"C2\", \"idSerieDocumental\": \"S2\"}"), "idDocumento"));
	}

	@Test
	void buscarPorDocumentoYCentro() {
		assertEquals(List.of("D2"), values(documentos("/api/documentos/buscar/porDocumentoYCentro",
				"{\"idDocumento\": \"D2\", \"idCentroArchivo\": \"C1\"}"), "idDocumento"));
		// D2 is indexed only under C1, so asking for it in C2 finds nothing.
		assertEquals(List.of(), values(documentos("/api/documentos/buscar/porDocumentoYCentro",
				"{\"idDocumento\": \"D2\", \"idCentroArchivo\": \"C2\"}"), "idDocumento"));
	}

	@Test
	void buscarPorDocumentoYExpedienteYCentro() {
		assertEquals(idD1, documento("/api/documentos/buscar/porDocumentoYExpedienteYCentro",
				"{\"idDocumento\": \"D1\", \"idExpediente\": \"E1\", \"idCentroArchivo\": \"C1\"}").get("id").asText());
		// D1 belongs to E1, so naming E2 with the right document and centre gives a null document.
		assertTrue(documento("/api/documentos/buscar/porDocumentoYExpedienteYCentro",
				"{\"idDocumento\": \"D1\", \"idExpediente\": \"E2\", \"idCentroArchivo\": \"C1\"}").isNull());
	}

	@Test
	void buscarPorExpedienteYCentroDevuelveSoloDocumentos() {
		// An expedient with the same E1 and C1 is indexed so the search must leave it out,
		// returning only D1 and D2; D3 is excluded because it is in E2.
		indexarExpediente("E1", "C1", "S1", "Expediente", "INGRESO");

		List<String> encontrados = values(documentos("/api/documentos/buscar/porExpedienteYCentro",
				"{\"idExpediente\": \"E1\", \"idCentroArchivo\": \"C1\"}"), "idDocumento");

		assertEquals(2, encontrados.size());
		assertTrue(encontrados.containsAll(List.of("D1", "D2")));
	}

	@Test
	void buscarPorContenido() {
		// Matches come back as a raw hit list under resultadoBusqueda/hits/hits, each source under
		// sourceAsMap; only D1's content contains "presupuestos".
		JsonNode hits = post("/api/documentos/buscar/porContenido", "{\"texto\": \"presupuestos\"}")
				.getBody().at("/resultadoBusqueda/hits/hits");

		assertEquals(1, hits.size());
		assertEquals("D1", hits.get(0).at("/sourceAsMap/idDocumento").asText());
	}

	@Test
	void eliminarBorraElDocumento() {
		ResponseEntity<JsonNode> response = post("/api/documentos/eliminar", "{\"documento\": {\"id\": \"" + idD2 + "\"}}");

		assertEquals(200, response.getStatusCodeValue());
		assertTrue(documento("/api/documentos/buscar/porIndiceId", "{\"idElasticSearch\": \"" + idD2 + "\"}").isNull());
		// With D2 gone, expedient E1 in C1 lists only D1.
		assertEquals(List.of("D1"), values(documentos("/api/documentos/buscar/porExpedienteYCentro",
				"{\"idExpediente\": \"E1\", \"idCentroArchivo\": \"C1\"}"), "idDocumento"));
	}

	@Test
	void eliminarSinDocumentoEsUnErrorDeOperacion() {
		// A body with no "documento" is a 417 with code 020, not a 400.
		assertError(post("/api/documentos/eliminar", "{}"), 417, "020");
	}

	@Test
	void unaPeticionMalFormadaEsUnErrorDePeticion() {
		// Truncated JSON and a number where the centroArchivo object is expected both map to 400
		// with code 060.
		assertError(post("/api/documentos/buscar/porCentroYSerie", "{\"idCentroArchivo\": "), 400, "060");
		assertError(post("/api/documentos/indexar", "{\"documento\": {\"centroArchivo\": 7}}"), 400, "060");
	}
}
