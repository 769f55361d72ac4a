/*
 * Maps each aggregation group name to its own String-to-Long map, which Jackson writes as nested
 * objects.
 */
package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

import io.swagger.annotations.ApiModel;

import java.util.HashMap;

/**
 * Grupos de agregaciones
 */
@ApiModel(value = "SearchAggregationsDTO", description = "Grupos de agregaciones")
public class SearchAggregationsDTO extends HashMap<String, SearchAggregationDTO> {

    /**
     * HashMap is Serializable; a fixed id keeps the serialized form stable.
     */
    private static final long serialVersionUID = 387609443971884084L;
}
