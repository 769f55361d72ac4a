package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Resumen de los resultados obtenidos
 *
 */
@ApiModel(value = "SearchSummaryDTO", description = "Resumen de los resultados obtenidos")
public class SearchSummaryDTO {
    /**
     * Número total de resultados de la búsqueda
     */
    @ApiModelProperty(value = "Número total de resultados de la búsqueda", required = true, position = 0)
    private Long totalHits;
    /**
     * Número de resultados mostrados en la página
     */
    @ApiModelProperty(value = "Número de resultados mostrados en la página", required = true, position = 1)
    private Integer hitsOnCurrentPage;

    /**
     * Constructor por defecto
     */
    public SearchSummaryDTO() {
        // Leaves both counts null. Wrappers let "not computed" differ from zero.
        super();
        // NOOP
    }

    /**
     * Constructor
     *
     * @param totalHits         Número total de resultados de la búsqueda
     * @param hitsOnCurrentPage Número de resultados mostrados en la página
     */
    public SearchSummaryDTO(Long totalHits, Integer hitsOnCurrentPage) {
        // Stored as given, with no check that hitsOnCurrentPage does not exceed totalHits.
        super();
        this.totalHits = totalHits;
        this.hitsOnCurrentPage = hitsOnCurrentPage;
    }

    public Long getTotalHits() {
        // Long, since the total across the whole index can be larger than an Integer allows.
        return totalHits;
    }

    public void setTotalHits(Long totalHits) {
        this.totalHits = totalHits;
    }

    public Integer getHitsOnCurrentPage() {
        return hitsOnCurrentPage;
    }

    public void setHitsOnCurrentPage(Integer hitsOnCurrentPage) {
        this.hitsOnCurrentPage = hitsOnCurrentPage;
    }
}
