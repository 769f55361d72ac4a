/*
 * Pairs the Elasticsearch id of an indexed document with the raw bytes of the partial JSON to
 * merge into it. The array is stored and returned as the same reference, not copied, so changing
 * it after setContenido changes what the request carries.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.dto.request;

/**
 * Petición de actualización parcial de un documento ya indexado.
 *
 * <p>El contenido es el JSON (en Base64 dentro de la petición) con los campos del documento que
 * se sustituyen.</p>
 */
public class DocumentoActualizacionParcialConContenidoRequest {

	/** Identificador del documento en Elasticsearch. */
	private String idElasticSearch;

	/** Campos del documento a actualizar, en JSON. */
	private byte[] contenido;

	public String getIdElasticSearch() {
		return idElasticSearch;
	}

	public void setIdElasticSearch(String idElasticSearch) {
		this.idElasticSearch = idElasticSearch;
	}

	public byte[] getContenido() {
		return contenido;
	}

	public void setContenido(byte[] contenido) {
		this.contenido = contenido;
	}
}
