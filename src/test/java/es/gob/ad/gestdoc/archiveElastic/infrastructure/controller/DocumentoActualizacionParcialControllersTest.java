/*
 * Checks the two partial update endpoints on one document that is indexed before each test.
 * conAdjunto replaces the attachment fields of metadatosContenido and keeps the author and the
 * title. conContenido merges a Base64 JSON fragment into the stored document, after which content
 * search finds the new text. For both endpoints, updating an id that is not in the index is an
 * operation error.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Partial updates of a stored document. */
class DocumentoActualizacionParcialControllersTest extends ApiTestSupport {

	/**
	 * The index id of the document indexed before each test, used by every lookup and update.
	 */
	private String id;

	@BeforeEach
	void indexarDocumento() {
		id = indexarDocumento("D1", "E1", "C1", "S1", "Informe", "texto inicial");
	}

	private JsonNode documento() {
		return post("/api/documentos/buscar/porIndiceId", "{\"idElasticSearch\": \"" + id + "\"}").getBody().get("documento");
	}

	@Test
	void conAdjuntoSustituyeElContenido() {
		assertEquals(200, post("/api/documentos/actualizacionParcial/conAdjunto", """
				{"idElasticSearch": "%s", "attachment": {"content": "pliego de licitaciones", "title": "Pliego"}}
				""".formatted(id)).getStatusCodeValue());

		JsonNode documento = documento();
		// The content and title come from the attachment, while the author, sent only at indexing,
		// survives. So the update merges metadatosContenido instead of replacing it.
		assertEquals("pliego de licitaciones", documento.at("/metadatosContenido/content").asText());
		assertEquals("Pliego", documento.at("/metadatosContenido/title").asText());
		assertEquals("Ana", documento.at("/metadatosContenido/author").asText());
		assertEquals("Informe", documento.get("titulo").asText());
	}

	@Test
	void conContenidoFusionaLosCamposYSeEncuentraPorContenido() {
		// The endpoint takes the JSON fragment as the Base64 of its UTF-8 bytes; this fragment
		// sets only metadatosContenido.content.
		String contenido = Base64.getEncoder().encodeToString(
				"{\"metadatosContenido\": {\"content\": \"resolucion de la comision\"}}".getBytes(StandardCharsets.UTF_8));

		assertEquals(200, post("/api/documentos/actualizacionParcial/conContenido",
				"{\"idElasticSearch\": \"" + id + "\", \"contenido\": \"" + contenido + "\"}").getStatusCodeValue());

		JsonNode documento = documento();
		assertEquals("resolucion de la comision", documento.at("/metadatosContenido/content").asText());
		assertEquals("Informe", documento.get("titulo").asText());
		JsonNode hits = post("/api/documentos/buscar/porContenido", "{\"texto\": \"comision\"}").getBody()
				.at("/resultadoBusqueda/hits/hits");
		// A search on a word of the new content finds this document and no other.
		assertEquals(1, hits.size());
		assertEquals(id, hits.get(0).get("id").asText());
	}

	@Test
	void actualizarUnDocumentoQueNoExisteEsUnErrorDeOperacion() {
		assertError(post("/api/documentos/actualizacionParcial/conAdjunto",
				"{\"idElasticSearch\": \"no-existe\", \"attachment\": {\"content\": \"x\"}}"), 417, "020");
		// Both endpoints answer 417 with code 020 for an id that is missing from the index.
		assertError(post("/api/documentos/actualizacionParcial/conContenido",
				"{\"idElasticSearch\": \"no-existe\", \"contenido\": \"e30=\"}"), 417, "020");
	}
}
