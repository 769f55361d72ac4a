/*
 * Exercises the expedient endpoints the same way as the document tests. Before every test three
 * expedients are indexed, E1 and E2 in centre C1 with series S1 and S2 and E3 in C2 with S1, plus
 * a document D1 in E1, so searches can be shown to return expedients only. idE2 keeps the index id
 * returned for E2, which the delete test uses.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

/** Indexing, searching and deleting expedients. */
class ExpedienteControllersTest extends ApiTestSupport {

	/**
	 * Index id of E2, the only expedient in C1 with series S2.
	 */
	private String idE2;

	@BeforeEach
	void indexarTresExpedientesYUnDocumento() {
		indexarExpediente("E1", "C1", "S1", "Obras", "INGRESO");
		idE2 = indexarExpediente("E2", "C1", "S2", "Subvenciones", "INGRESO");
		indexarExpediente("E3", "C2", "S1", "Contratos", "INGRESO");
		indexarDocumento("D1", "E1", "C1", "S1", "Informe", "texto");
	}

	private JsonNode expedientes(String path, String body) {
		ResponseEntity<JsonNode> response = post(path, body);
		assertEquals(200, response.getStatusCodeValue());
		return response.getBody().get("expedientes");
	}

	@Test
	void indexarDevuelveElExpedienteSinLaTrazabilidad() {
		// Metadata whose id contains "Trazabilidad" is dropped from the returned expedient, so
		// only "otro" is left, and the stored type is set to "expedient".
		ResponseEntity<JsonNode> response = post("/api/expedientes/indexar", """
				{"expediente": {"idExpediente": "E9", "centroArchivo": {"id": "C9", "nombre": "Centro"},
				 "metadatosAdicionales": [{"id": "a.Trazabilidad.b", "value": "traza"}, {"id": "otro", "value": "dato"}]}}
				""");

		assertEquals(200, response.getStatusCodeValue());
		JsonNode expediente = response.getBody().get("expediente");
		assertEquals("expedient", expediente.get("tipo").asText());
		assertEquals(List.of("otro"), values(expediente.get("metadatosAdicionales"), "id"));
	}

	@Test
	void buscarPorCentroYSerieDevuelveSoloExpedientes() {
		JsonNode encontrados = expedientes("/api/expedientes/buscar/porCentroYSerie",
				"{\"idCentroArchivo\": \"C1\", \"idSerieDocumental\": \"S1\"}");

		// D1 shares C1 and S1 with E1 but is not listed, because the search returns expedients
		// only.
		assertEquals(List.of("E1"), values(encontrados, "idExpediente"));
		assertEquals("expedient", encontrados.get(0).get("tipo").asText());
	}

	@Test
	void buscarPorExpedienteYCentroDevuelveSusDatosAnidados() {
		JsonNode encontrados = expedientes("/api/expedientes/buscar/porExpedienteYCentro",
				"{\"idExpediente\": \"E1\", \"idCentroArchivo\": \"C1\"}");

		assertEquals(1, encontrados.size());
		JsonNode expediente = encontrados.get(0);
		// The nested names are checked against fixed values tied to the ids given at setup, such
		// as "Centro C1" for C1.
		assertEquals("Centro C1", expediente.at("/centroArchivo/nombre").asText());
		assertEquals("Serie S1", expediente.at("/serieDocumental/nombre").asText());
		assertEquals("INGRESO", expediente.at("/estadoExpediente/nombre").asText());
		assertEquals("U1", expediente.at("/metadatosEni/0/value").asText());
		// E3 is in C2, so asking for it under C1 finds nothing.
		assertEquals(List.of(), values(expedientes("/api/expedientes/buscar/porExpedienteYCentro",
				"{\"idExpediente\": \"E3\", \"idCentroArchivo\": \"C1\"}"), "idExpediente"));
	}

	@Test
	void eliminarBorraElExpediente() {
		assertEquals(200, post("/api/expedientes/eliminar", "{\"expediente\": {\"id\": \"" + idE2 + "\"}}").getStatusCodeValue());

		// Once E2 is deleted, no expedient is left in C1 with S2.
		assertEquals(List.of(), values(expedientes("/api/expedientes/buscar/porCentroYSerie",
				"{\"idCentroArchivo\": \"C1\", \"idSerieDocumental\": \"S2\"}"), "idExpediente"));
	}

	@Test
	void unaPeticionMalFormadaEsUnErrorDePeticion() {
		// A JSON array where an object is expected is a 400 with code 060; a delete with no
		// "expediente" is a 417 with code 020, as for documents.
		assertError(post("/api/expedientes/buscar/porExpedienteYCentro", "[1, 2]"), 400, "060");
		assertError(post("/api/expedientes/eliminar", "{}"), 417, "020");
	}
}
