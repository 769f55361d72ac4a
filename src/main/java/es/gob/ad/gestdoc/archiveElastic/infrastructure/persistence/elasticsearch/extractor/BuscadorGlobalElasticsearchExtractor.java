/*
 * Turns a global search request into the parts of an Elasticsearch search: the boolean query,
 * index names, returned fields, highlighting, aggregations, sorts and a Spring Pageable. Each
 * extract method reads the request on its own, and the injected SearchingProperties supply
 * indices, field lists, fragment settings and page defaults, so callers can invoke them in any
 * order. Whether a filters object is present, as tested by existeFiltro, decides whether filter
 * clauses, highlighting and aggregations are produced at all. A request with no term falls back to
 * a match-all query, and the request's ordering drives extractPageable and extractSorts in the
 * same way.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.extractor;

import es.gob.ad.gestdoc.archiveElastic.application.model.IndexedItemTypes;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchFiltersDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchOrdenacionDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchOrdenacionDireccionEnum;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.request.BusquedaGlobalBuscarRequest;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.config.SearchingProperties;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.lucene.search.join.ScoreMode;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.NestedQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.RangeQueryBuilder;
import org.elasticsearch.search.aggregations.AbstractAggregationBuilder;
import org.elasticsearch.search.aggregations.AggregationBuilders;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightBuilder;
import org.elasticsearch.search.sort.SortBuilder;
import org.elasticsearch.search.sort.SortBuilders;
import org.elasticsearch.search.sort.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Component;

@Component
public class BuscadorGlobalElasticsearchExtractor {
  
    private static final Logger log = LoggerFactory.getLogger(BuscadorGlobalElasticsearchExtractor.class);
    
    /**
     * Supplies every configurable list and default used below; it is field-injected, so this class
     * only works when obtained from the Spring container, not when built with new.
     */
    @Autowired
    private SearchingProperties searchingProperties;
    
    /**
     * Every clause is added as a must entry, so a hit has to satisfy the full-text clause and each
     * filter clause together.
     */
    public QueryBuilder extractQueryBuilder (BusquedaGlobalBuscarRequest request)
    {        
        BoolQueryBuilder boolQueryBuilder = new BoolQueryBuilder();
        
        boolQueryBuilder.must(createFulltextQueryBuilder(request));
        // Items in any of these three expediente states are excluded whatever the filters say, so
        // a request filtering estadoExpediente on one of these names gets no hits.
        boolQueryBuilder.mustNot(QueryBuilders.termsQuery("estadoExpediente.nombre", new String[]{"PREINGRESO", "PENDIENTE_RECHAZO", "PENDIENTE_INGRESO"}));
        
        if (existeFiltro(request)) 
        {
            SearchFiltersDTO filters = request.getFilters();
            // The type clause is added whenever a filters object exists, even with no tipo set;
            // extractTypes then supplies its fallback list, uppercased.
            boolQueryBuilder.must(QueryBuilders.termsQuery("tipo", extractTypes(request)));
            
            // Each array filter below is added only when non-null and non-empty; values within one
            // array are ORed by the terms query, while different filters are ANDed. Example:
            // centroArchivo [1, 2] with origenDocumento [X] keeps items in centre 1 or 2 whose
            // origin is X.
            if (filters.getCentroArchivo() != null && filters.getCentroArchivo().length > 0)
                boolQueryBuilder.must(QueryBuilders.termsQuery("centroArchivo.id", filters.getCentroArchivo()));
            
            if (filters.getIdExpediente() != null && filters.getIdExpediente().length > 0)
                boolQueryBuilder.must(QueryBuilders.termsQuery("idExpediente", filters.getIdExpediente()));
            
            if (filters.getIdDocumento() != null && filters.getIdDocumento().length > 0)
                boolQueryBuilder.must(QueryBuilders.termsQuery("idDocumento", filters.getIdDocumento()));
            
            if (filters.getSerieDocumental() != null && filters.getSerieDocumental().length > 0)
                boolQueryBuilder.must(QueryBuilders.termsQuery("serieDocumental.id", filters.getSerieDocumental()));
            
            if (filters.getMetadatosEni() != null && filters.getMetadatosEni().length > 0)
                boolQueryBuilder.must(QueryBuilders.termsQuery("metadatosEni.id", filters.getMetadatosEni()));
            
            if (filters.getMetadatosAdicionales() != null && filters.getMetadatosAdicionales().length > 0)
                boolQueryBuilder.must(QueryBuilders.termsQuery("metadatosAdicionales.id", filters.getMetadatosAdicionales()));
            
            if (filters.getOrigenDocumento() != null && filters.getOrigenDocumento().length > 0)
                boolQueryBuilder.must(QueryBuilders.termsQuery("origenDocumento", filters.getOrigenDocumento()));
            
            if (filters.getEstadoExpediente() != null && filters.getEstadoExpediente().length > 0)
                boolQueryBuilder.must(QueryBuilders.termsQuery("estadoExpediente.nombre", filters.getEstadoExpediente()));

            if (filters.getCodigoClasificacionFuncional() != null && filters.getCodigoClasificacionFuncional().length > 0)
                boolQueryBuilder.must(QueryBuilders.termsQuery("codigoClasificacionFuncional", filters.getCodigoClasificacionFuncional()));

            // One range clause covers both bounds, and either may be missing for an open-ended
            // range.
            if (filters.getFromFechaIngreso() != null || filters.getToFechaIngreso() != null)
                boolQueryBuilder.must(createDateFilter(filters.getFromFechaIngreso(), filters.getToFechaIngreso()));

            // DIR3 restrictions add two conditions: the series' unidadOrganica must be one of the
            // codes, and the item must carry an Organo metadata entry whose value phrase-matches
            // one of them.
            if (filters.getRestriccionesDir3() != null && filters.getRestriccionesDir3().length > 0) {
                boolQueryBuilder.must(QueryBuilders.termsQuery("serieDocumental.unidadOrganica", filters.getRestriccionesDir3()));
                
                // Busqueda en array de objetos para el campo metadatosEni.value que tengan Órgano = DIR3 
                BoolQueryBuilder metadatosEniBool = QueryBuilders.boolQuery().must(QueryBuilders.termQuery("metadatosEni.id", "Organo"));
                BoolQueryBuilder shouldQuery = QueryBuilders.boolQuery();
                for (String restriccionDir3 : filters.getRestriccionesDir3()) {
                    shouldQuery.should(QueryBuilders.matchPhraseQuery("metadatosEni.value", restriccionDir3));
                }
                // Requires at least one of the codes to match.
                shouldQuery.minimumShouldMatch(1);
                
                // Se forma la consulta del objeto de tipo nested con los dos campos anteriores.
                metadatosEniBool.must(shouldQuery);
                // The nested query makes the id and value conditions apply to the same element of
                // the metadatosEni array, rather than letting the id match one entry and the value
                // another; ScoreMode.Avg averages the matching entries' scores into the parent's
                // score.
                NestedQueryBuilder nestedQuery = QueryBuilders.nestedQuery("metadatosEni", metadatosEniBool, ScoreMode.Avg);
                
                boolQueryBuilder.must(nestedQuery);
            }
        }
        
        return boolQueryBuilder;
    }

    /**
     * Each Date is turned into a LocalDate in the JVM's default time zone, so the time of day is
     * dropped; from and to are inclusive by RangeQueryBuilder's defaults.
     */
    private QueryBuilder createDateFilter(Date fromDate, Date toDate)
    {
        RangeQueryBuilder rangeFilterBuilder = new RangeQueryBuilder("fechaIngreso");

        if (fromDate != null)
            rangeFilterBuilder.from(fromDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());

        if (toDate != null) {
            rangeFilterBuilder.to(toDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        }

        return rangeFilterBuilder;
    }
    
    /**
     * Indices, like the returned fields below, come only from configuration; the request argument
     * is not read.
     */
    public String[] extractIndices (BusquedaGlobalBuscarRequest request)
    {
        return searchingProperties.getIndices();
    }
    
    public String[] extractFields (BusquedaGlobalBuscarRequest request)
    {
        return searchingProperties.getResponseFields();
    }

    /**
     * The request's tipo values are used when present, otherwise the no-argument
     * IndexedItemTypes.valuesToString() list; either way each name is uppercased in place before
     * it is returned.
     */
    public String[] extractTypes (BusquedaGlobalBuscarRequest request)
    {
    	String[] result = null; 
    	
    	boolean existeCampoTipos = request != null && request.getFilters() != null && request.getFilters().getTipo() != null && request.getFilters().getTipo().length > 0;
    	
    	if (existeCampoTipos) 
    		result = IndexedItemTypes.valuesToString(request.getFilters().getTipo());
    	else
    		result = IndexedItemTypes.valuesToString();
    	
    	// Ponemos los tipos en mayusculas para poder realizar las busquedas
    	for (int i=0; i<result.length; i++)
    		result[i] = result[i].toUpperCase();
    	
        return result;
    }
    
    /**
     * Page number and size come from the request's paginacion when it exists, otherwise from the
     * configured defaults. Each ordering entry becomes a Sort.Order, descending only for DESC and
     * ascending for any other direction, including null. Example: [(fechaIngreso, DESC), (titulo,
     * null)] sorts by fechaIngreso descending, then titulo ascending.
     */
    public Pageable extractPageable(BusquedaGlobalBuscarRequest request)
    {        
        if (request != null && request.getPaginacion() != null) 
        {
            if (request.getPaginacion().getOrdenacion() != null) {
                List<Sort.Order> orders = new ArrayList<>();
                for (SearchOrdenacionDTO orden : request.getPaginacion().getOrdenacion()) {
                    if(SearchOrdenacionDireccionEnum.DESC.equals(orden.getDirection()))
                        orders.add(Sort.Order.desc(orden.getProperty()));
                    else
                        orders.add(Sort.Order.asc(orden.getProperty()));
                }
                
                Sort sort = Sort.by(orders);
                
                // The page number and size are unboxed with intValue, so a paginacion object has
                // to carry both.
                return PageRequest.of(
                    request.getPaginacion().getPageNumber().intValue(),
                    request.getPaginacion().getPageSize().intValue(),
                    sort);
            } else {
                return PageRequest.of(
                    request.getPaginacion().getPageNumber().intValue(),
                    request.getPaginacion().getPageSize().intValue());
            }
        }
        else 
        {
            return PageRequest.of(
                searchingProperties.getDefaultPageNumber(),
                searchingProperties.getDefaultPageSize());                
        }        
    }
    
    /**
     * Highlighting is requested only when a filters object exists. Each configured field gets up
     * to the configured number of fragments of about the configured fragment size. Otherwise an
     * empty builder is returned.
     */
    public HighlightBuilder extractHighlightedFields(BusquedaGlobalBuscarRequest request)
    {
        HighlightBuilder builder = new HighlightBuilder();
        
        if (existeFiltro(request) && searchingProperties.getHighlightedFields() != null && searchingProperties.getHighlightedFields().length > 0) 
        {
            // Each pass applies the same configured fragment size and count, so the result does
            // not depend on the field order.
            for (String field : searchingProperties.getHighlightedFields())
                builder.field(field).fragmentSize(searchingProperties.getFragmentSize()).numOfFragments(searchingProperties.getNumberFragments());
        }
        
        return builder;
    }
    
    /**
     * One terms aggregation per configured field, named after that field so that results can be
     * looked up by field name; it is produced only when a filters object exists.
     * getAggregationFields() is iterated without a null check, so the configuration has to supply
     * it.
     */
    public AbstractAggregationBuilder[] extractAggregations(BusquedaGlobalBuscarRequest request)
    {
        if (existeFiltro(request)) 
        {
             List<AbstractAggregationBuilder> result = new ArrayList<>();
            
            for (String aggregationField : searchingProperties.getAggregationFields())
            {
                result.add(AggregationBuilders.terms(aggregationField).field(aggregationField));                                
            }
            
            return result.toArray(new AbstractAggregationBuilder[result.size()]);
        }
        
        return new AbstractAggregationBuilder [0];
    }
    
    /**
     * Builds the same ordering as extractPageable, but as Elasticsearch field sorts; with no
     * ordering the array is empty and the engine's default order by score applies.
     */
    public SortBuilder[] extractSorts(BusquedaGlobalBuscarRequest request)
    {
        List<SortBuilder> result = new ArrayList<>();
        
        boolean existeOrden = request != null && request.getPaginacion() != null && request.getPaginacion().getOrdenacion() != null;
        if (existeOrden) 
        {
            for (SearchOrdenacionDTO order : request.getPaginacion().getOrdenacion())
            {            
                result.add(SortBuilders
                    .fieldSort(order.getProperty())
                    .order(
                        SearchOrdenacionDireccionEnum.DESC.equals(order.getDirection())
                         ? SortOrder.DESC
                         : SortOrder.ASC));
            }
        }
        
        return result.toArray(new SortBuilder[result.size()]);
    }
    
    /**
     * A term shaped as ES_, a letter, a letter or digit, seven digits, an underscore, four digits,
     * an underscore and any rest is searched only in the configured identifier fields, and any
     * other term in the full-text fields. Example: ES_AB1234567_0001_X goes to the identifier
     * fields, while lowercase letters or leading text send it to the full-text fields, because
     * matches() needs the whole term to fit.
     */
    private QueryBuilder createFulltextQueryBuilder(BusquedaGlobalBuscarRequest req)
    {
        String[] searchFields;
        
        log.debug("Contruimos la query a partir de la request");
        
        boolean existeCampoTerm = req != null && req.getTerm() != null && !req.getTerm().isEmpty();
        if (!existeCampoTerm) 
            return QueryBuilders.matchAllQuery();
                
        Pattern pattern = Pattern.compile("ES_[A-Z]{1}[A-Z0-9]{1}[0-9]{7}_[0-9]{4}_.*");
        Matcher matcher = pattern.matcher(req.getTerm());
        boolean esIdentificadorEni = matcher.matches();
        
        if (esIdentificadorEni)
            searchFields = searchingProperties.getIdentifierFields();
        else
            searchFields = searchingProperties.getFulltextFields();
        
        return QueryBuilders
            .multiMatchQuery(req.getTerm(),
                searchFields);
   
    }
    
    /**
     * True for any filters object, even one whose fields are all empty; that alone turns on the
     * type clause, highlighting and aggregations.
     */
    private boolean existeFiltro (BusquedaGlobalBuscarRequest request)
    {
        return request != null && request.getFilters() != null;
    }
    
}
