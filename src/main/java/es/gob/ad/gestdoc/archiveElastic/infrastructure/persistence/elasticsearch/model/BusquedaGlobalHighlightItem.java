package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Clase que almacena la información extraída del highlight.
 */
public class BusquedaGlobalHighlightItem implements Serializable {
	
	/**
	 * Keyed by field path as used by callers, e.g. "serieDocumental.nombre". A second put for the
	 * same key overwrites the first.
	 */
	Map<String, String> highlightItem = new HashMap<>();
	
	/**
	 * Guarda un campo del objeto highlight.
	 */
	public void putHighlightItem(String item, String highlight) {
		highlightItem.put(item, highlight);
	}
	
	/**
	 * Recupera un campo del objeto highlight.
	 */
	public String getHighlightItem(String item) {
		return highlightItem.get(item);
	}

	public Map<String, String> getHighlightItem() {
		return highlightItem;
	}

	/**
	 * Replaces the map reference; the getter returns that same map.
	 */
	public void setHighlightItem(Map<String, String> highlightItem) {
		this.highlightItem = highlightItem;
	}
	
}
