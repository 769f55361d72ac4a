/*
 * Checks the bulk update endpoint with a mix of existing and new documents and expedients.
 * Existing items keep their index id and creation date but take the new fields, and items left out
 * of the request stay as they were. New items are created with their creation date equal to their
 * modification date. A body whose element lacks its centre is rejected as a request error.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/** Bulk update of documents and expedients, in batches of two (see ApiTestSupport). */
class DocExpActualizacionMasivaControllerTest extends ApiTestSupport {

	/**
	 * Looks the item up by business id and centre C1 and returns the first match. If none is
	 * found, it returns a missing node.
	 */
	private JsonNode documento(String idDocumento) {
		return post("/api/documentos/buscar/porDocumentoYCentro",
				"{\"idDocumento\": \"" + idDocumento + "\", \"idCentroArchivo\": \"C1\"}").getBody().at("/documentos/0");
	}

	private JsonNode expediente(String idExpediente) {
		return post("/api/expedientes/buscar/porExpedienteYCentro",
				"{\"idExpediente\": \"" + idExpediente + "\", \"idCentroArchivo\": \"C1\"}").getBody().at("/expedientes/0");
	}

	@Test
	void actualizaLosExistentesYCreaLosNuevos() {
		String idD1 = indexarDocumento("D1", "E1", "C1", "S1", "Informe", "texto");
		indexarDocumento("D2", "E1", "C1", "S1", "Acta", "texto");
		indexarDocumento("D3", "E1", "C1", "S1", "Sin cambios", "texto");
		String idE1 = indexarExpediente("E1", "C1", "S1", "Obras", "INGRESO");
		indexarExpediente("E2", "C1", "S1", "Sin cambios", "INGRESO");
		// Read before the update so the test can show that the fechaCreacion sent for D1 in the
		// request does not replace it.
		String creacionD1 = documento("D1").get("fechaCreacion").asText();

		// With the batch size of 2 set in ApiTestSupport, the three documents do not fit in one
		// batch.
		assertEquals(200, post("/api/docexp/actualizacion/masiva", """
				{"documentos": [
				  {"idDocumento": "D1", "idExpediente": "E1", "titulo": "Informe revisado", "centroArchivo": {"id": "C1"},
				   "fechaCreacion": "01/01/2020 00:00:00", "fechaModificacion": "01/03/2025 10:00:00"},
				  {"idDocumento": "D2", "idExpediente": "E1", "titulo": "Acta revisada", "centroArchivo": {"id": "C1"}},
				  {"idDocumento": "D4", "idExpediente": "E1", "titulo": "Nuevo", "centroArchivo": {"id": "C1"},
				   "fechaModificacion": "01/03/2025 10:00:00"}],
				 "expedientes": [
				  {"idExpediente": "E1", "titulo": "Obras v2", "centroArchivo": {"id": "C1"}},
				  {"idExpediente": "E3", "titulo": "Expediente nuevo", "centroArchivo": {"id": "C1"},
				   "fechaModificacion": "01/03/2025 10:00:00"}]}
				""").getStatusCodeValue());

		JsonNode d1 = documento("D1");
		// The index id is unchanged, so D1 was updated in place and not indexed again.
		assertEquals(idD1, d1.get("id").asText());
		assertEquals("Informe revisado", d1.get("titulo").asText());
		assertEquals(creacionD1, d1.get("fechaCreacion").asText());
		assertEquals("Acta revisada", documento("D2").get("titulo").asText());
		assertEquals("Sin cambios", documento("D3").get("titulo").asText());
		JsonNode d4 = documento("D4");
		assertEquals("Nuevo", d4.get("titulo").asText());
		// D4 was sent without fechaCreacion and takes its fechaModificacion as its creation date.
		assertEquals(d4.get("fechaModificacion").asText(), d4.get("fechaCreacion").asText());

		assertEquals(idE1, expediente("E1").get("id").asText());
		assertEquals("Obras v2", expediente("E1").get("titulo").asText());
		assertEquals("Sin cambios", expediente("E2").get("titulo").asText());
		JsonNode e3 = expediente("E3");
		assertEquals("Expediente nuevo", e3.get("titulo").asText());
		// E3 is new and gets its own index id.
		assertNotEquals(idE1, e3.get("id").asText());
		// E3 was given the same modification value as D4, and it comes back formatted identically
		// in both fields.
		assertEquals(d4.get("fechaModificacion").asText(), e3.get("fechaModificacion").asText());
		assertEquals(d4.get("fechaModificacion").asText(), e3.get("fechaCreacion").asText());
	}

	@Test
	void unElementoSinCentroEsUnErrorDePeticion() {
		// The expedient has no centroArchivo, which is refused with 400 and code 060.
		assertError(post("/api/docexp/actualizacion/masiva", "{\"expedientes\": [{\"idExpediente\": \"E1\"}]}"), 400, "060");
	}
}
