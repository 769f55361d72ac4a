/*
 * Exercises the global search endpoint over two documents and three expedients that are indexed
 * before each test. As these tests expect, the PREINGRESO expedient E3 is never among the hits.
 * That is why licencia matches three items and an empty search matches four. The tests cover
 * paging with sorting, the defaults, identifier search, filters, and a sort that Elasticsearch
 * rejects.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

/** Global search with paging, aggregations and highlighting. */
class BusquedaGlobalBuscarControllerTest extends ApiTestSupport {

	@BeforeEach
	void indexar() {
		indexarDocumento("D1", "E1", "C1", "S1", "Licencia de obras", "texto");
		indexarDocumento("D2", "E1", "C1", "S1", "Plano", "texto");
		indexarExpediente("E1", "C1", "S1", "Licencia municipal", "INGRESO");
		indexarExpediente("ES_A12345678_2020_X1", "C2", "S2", "Licencia de actividad", "INGRESO");
		indexarExpediente("E3", "C2", "S2", "Licencia pendiente", "PREINGRESO");
	}

	/**
	 * Fails the test on any status other than 200 and unwraps the response field, so the tests see
	 * only the search result.
	 */
	private JsonNode buscar(String body) {
		ResponseEntity<JsonNode> response = post("/api/busquedaGlobal/buscar", body);
		assertEquals(200, response.getStatusCodeValue());
		return response.getBody().get("response");
	}

	@Test
	void buscaElTextoConResaltadosYAgregaciones() {
		JsonNode response = buscar("{\"term\": \"licencia\", \"filters\": {}, \"paginacion\": {\"pageNumber\": 0, \"pageSize\": 10}}");

		// Three hits: D1, E1 and the expedient with the ENI identifier. Plano lacks the word and
		// E3 is not counted.
		assertEquals(3, response.at("/resumen/totalHits").asLong());
		assertEquals(3, response.at("/resumen/hitsOnCurrentPage").asInt());
		List<String> titulos = values(response.get("data"), "titulo");
		assertTrue(titulos.containsAll(List.of("Licencia de obras", "Licencia municipal", "Licencia de actividad")));
		// Every hit must carry the match wrapped in em tags inside its titulo highlight.
		response.get("data").forEach(item -> assertTrue(
				item.at("/highlights/highlightItem/titulo").asText().contains("<em>Licencia</em>"), item.toString()));
		// The aggregations count all the matches, not just the page: one document, two expedients,
		// and two items of centre C1 (D1 and E1).
		assertEquals(1, response.at("/aggregations/tipo/document").asLong());
		assertEquals(2, response.at("/aggregations/tipo/expedient").asLong());
		assertEquals(2, response.at("/aggregations/centroArchivo/C1").asLong());
	}

	@Test
	void devuelveLaPaginaPedida() {
		// Sorting by idExpediente in descending order puts ES_A12345678_2020_X1 first, then the
		// two E1 items, since D1 belongs to E1. With pageSize 2, page 0 holds two of them and page
		// 1 holds the last.
		String peticion = "{\"term\": \"licencia\", \"paginacion\": {\"pageNumber\": %d, \"pageSize\": 2,"
				+ " \"ordenacion\": [{\"property\": \"idExpediente\", \"direction\": \"DESC\"}]}}";
		JsonNode primera = buscar(peticion.formatted(0));
		JsonNode segunda = buscar(peticion.formatted(1));
		// Page 2 starts at hit 4, past the three matches, so it is empty while totalHits stays 3.
		JsonNode tercera = buscar(peticion.formatted(2));

		List<String> expedientes = new ArrayList<>(values(primera.get("data"), "idExpediente"));
		expedientes.addAll(values(segunda.get("data"), "idExpediente"));
		assertEquals(List.of("ES_A12345678_2020_X1", "E1", "E1"), expedientes);
		assertEquals(1, segunda.at("/paginacion/pageNumber").asInt());
		assertEquals(1, segunda.at("/resumen/hitsOnCurrentPage").asInt());
		assertEquals(3, segunda.at("/resumen/totalHits").asLong());
		assertEquals(0, tercera.get("data").size());
		assertEquals(3, tercera.at("/resumen/totalHits").asLong());
	}

	@Test
	void sinTextoNiPaginacionUsaLosValoresPorDefecto() {
		// An empty body still searches, using page 0 of size 10, and all four findable items
		// match.
		JsonNode response = buscar("{}");

		assertEquals(0, response.at("/paginacion/pageNumber").asInt());
		assertEquals(10, response.at("/paginacion/pageSize").asInt());
		assertEquals(4, response.at("/resumen/totalHits").asLong());
	}

	@Test
	void unIdentificadorEniSeBuscaEnLosCamposIdentificadores() {
		JsonNode response = buscar("{\"term\": \"ES_A12345678_2020_X1\"}");

		// The identifier finds only its own expedient, even though other items also have an
		// idExpediente.
		assertEquals(List.of("ES_A12345678_2020_X1"), values(response.get("data"), "idExpediente"));
	}

	@Test
	void losFiltrosRestringenTipoYCentro() {
		// Both filters apply together: only expedients remain, and of those only centre C1, which
		// leaves E1.
		JsonNode response = buscar("{\"term\": \"licencia\", \"filters\": {\"tipo\": [\"expedient\"], \"centroArchivo\": [\"C1\"]}}");

		assertEquals(List.of("E1"), values(response.get("data"), "idExpediente"));
		assertEquals("expedient", response.at("/data/0/tipo").asText());
	}

	@Test
	void unaOrdenacionQueElasticsearchRechazaEsUnErrorDeOperacion() {
		// Elasticsearch rejects this sort on titulo, and the service reports the rejection as 417
		// with code 020.
		assertError(post("/api/busquedaGlobal/buscar",
				"{\"paginacion\": {\"pageNumber\": 0, \"pageSize\": 2, \"ordenacion\": [{\"property\": \"titulo\"}]}}"),
				417, "020");
	}
}
