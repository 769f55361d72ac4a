package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

import io.swagger.annotations.ApiModel;

import java.util.HashMap;

/**
 * Agregación
 *
 */
@ApiModel(value = "SearchAggregationDTO", description = "Agregación")
public class SearchAggregationDTO extends HashMap<String, Long> {

}
