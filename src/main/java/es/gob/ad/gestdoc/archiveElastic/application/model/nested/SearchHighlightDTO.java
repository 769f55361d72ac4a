package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Highlights.
 */
@ApiModel(value = "SearchHighlightDTO", description = "Highlights")
public class SearchHighlightDTO {

    /**
     * Map of highlights by key
     */
    @ApiModelProperty(value = "Lista de highlights", position = 0)
    Map<String, String> highlightItem = new HashMap<>();

    /**
     * Inserta un highlights
     *
     * @param item      Clave del highlights
     * @param highlight texto del highlights
     */
    public void putHighlightItem(String item, String highlight) {
        // A second put with the same key replaces the earlier highlight.
        this.highlightItem.put(item, highlight);
    }

    /**
     * Obtiene una highlights de la lista por su clave.
     *
     * @param item Clave del highlights
     * @return El texto del highlights
     */
    public String getHighlightItem(String item) {
        // Returns null when the key is absent. Callers treat null and empty the same: no
        // highlight.
        return this.highlightItem.get(item);
    }

    public Map<String, String> getHighlightItem() {
        return highlightItem;
    }

    /**
     * Expects a non-null map, since put and get both use it directly.
     */
    public void setHighlightItem(Map<String, String> highlightItem) {
        this.highlightItem = highlightItem;
    }

}
