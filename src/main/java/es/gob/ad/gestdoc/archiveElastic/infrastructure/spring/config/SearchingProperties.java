package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.config;

import java.util.Arrays;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

/**
 * <p>Clase que gestiona la configuraci&oacute;n de b&uacute;squeda de Elasticsearch.</p>
 */
@ConfigurationProperties(prefix = "archive-elastic.global.search")
@PropertySource("file:${archiveElastic.config.path}/elasticsearch.properties")
@Configuration
public class SearchingProperties {

	/**
     * Constante que almacena el LOGGER para la clase.
     */
    private static Logger logger = LoggerFactory.getLogger(SearchingProperties.class);

	/**
     * Page que muestra por defecto.
     */
	private int defaultPageNumber;
    /**
     * Tamano de pagina por defecto.
     */
	private int defaultPageSize;
	/**
     * Listado de campos analizados por defecto para la busqueda en texto completo.
     */
	private String[] fulltextFields;
	/**
     * Listado de campos identificadores para las consultas.
     */
	private String[] identifierFields;
	/**
     * Listado de campos a mostrar por defecto en la respuesta.
     */
	private String[] responseFields;
	/**
     * Listado de indices de Elasticsearch donde se realizaran las consultas.
     */
	private String[] indices;
	/**
     * Listado de campos analizados por defecto para el calculo de agregaciones.
     */
	private String[] aggregationFields;
	/**
     * Listado de campos por defecto para el marcado de palabras claves.
     */
	private String[] highlightedFields;
	/**
     * Tamano del fragmento por defecto para el marcado de palabras claves.
     */
	private int fragmentSize;
	/**
     * Numero de fragmentos por defecto para el marcado de palabras claves.
     */
	private int numberFragments;
	
    /**
     * Se muestran todas las properties en un log de INFO.
     */
    @PostConstruct
    private void init() {
    	// This runs once, after Spring has bound the properties read from elasticsearch.properties
    	// in the directory given by archiveElastic.config.path, under the prefix
    	// archive-elastic.global.search. Keys missing from the file leave the int settings at 0
    	// and the arrays null, which Arrays.toString prints as "null". Values and array contents
    	// appear in the INFO log in full, so anything placed in these settings becomes visible
    	// there.
    	logger.info("defaultPageNumber: " + defaultPageNumber);
    	logger.info("defaultPageSize: " + defaultPageSize);
    	logger.info("fulltextFields: " + Arrays.toString(fulltextFields));
    	logger.info("identifierFields: " + Arrays.toString(identifierFields));
    	logger.info("responseFields: " + Arrays.toString(responseFields));
    	logger.info("indices: " + Arrays.toString(indices));
    	logger.info("aggregationFields: " + Arrays.toString(aggregationFields));
    	logger.info("highlightedFields: " + Arrays.toString(highlightedFields));
    	logger.info("fragmentSize: " + fragmentSize);
    	logger.info("numberFragments: " + numberFragments);
    }
    
    /**
     * @return defaultPageNumber P&aacute;gina a mostrar por defecto en la b&uacute;squeda
     */
	public int getDefaultPageNumber() {
		return defaultPageNumber;
	}

	/**
     * @param defaultPageNumber P&aacute;gina a mostrar por defecto en la b&uacute;squeda
     */
	public void setDefaultPageNumber(int defaultPageNumber) {
		// Bound from archive-elastic.global.search.default-page-number (or defaultPageNumber).
		// There is no range check, so a negative value is stored as given.
		this.defaultPageNumber = defaultPageNumber;
	}

	/**
     * @return defaultPageSize Tama&ntilde;o de p&aacute;gina por defecto en la b&uacute;squeda
     */
	public int getDefaultPageSize() {
		return defaultPageSize;
	}

	/**
     * @param defaultPageSize Tama&ntilde;o de p&aacute;gina por defecto en la b&uacute;squeda
     */
	public void setDefaultPageSize(int defaultPageSize) {
		// There is no check here, so 0 or negative values are stored as given. Whatever builds the
		// page request receives them unchanged.
		this.defaultPageSize = defaultPageSize;
	}

	/**
     * @return fulltextFields Listado de campos analizados por defecto para la 
     * b&uacute;squeda en texto completo
     */
	public String[] getFulltextFields() {
		// Returns the stored array itself, not a copy, so a caller changing an element changes the
		// setting for every later search.
		return fulltextFields;
	}

	/**
     * @param fulltextFields Listado de campos analizados por defecto para la 
     * b&uacute;squeda en texto completo
     */
	public void setFulltextFields(String[] fulltextFields) {
		// A comma-separated property value becomes one array element per item. For example,
		// "title,content" gives ["title", "content"].
		this.fulltextFields = fulltextFields;
	}

	/**
     * @return identifierFields Listado de campos identificadores para la b&uacute;squeda
     */
	public String[] getIdentifierFields() {
		return identifierFields;
	}

	/**
     * @param identifierFields Listado de campos identificadores para la b&uacute;squeda
     */
	public void setIdentifierFields(String[] identifierFields) {
		this.identifierFields = identifierFields;
	}

	/**
     * @return responseFields Listado de campos a mostrar por defecto para la b&uacute;squeda
     */
	public String[] getResponseFields() {
		return responseFields;
	}

	/**
     * @param responseFields Listado de campos a mostrar por defecto para la b&uacute;squeda
     */
	public void setResponseFields(String[] responseFields) {
		this.responseFields = responseFields;
	}

	/**
     * @return indices Listado de &iacute;ndices donde realizar por defecto la b&uacute;squeda
     */
	public String[] getIndices() {
		return indices;
	}

	/**
     * @param indices Listado de &iacute;ndices donde realizar por defecto la b&uacute;squeda
     */
	public void setIndices(String[] indices) {
		// Same comma-separated binding as the other field lists. An empty value leaves an empty
		// array or null depending on the binder, and either is logged at startup.
		this.indices = indices;
	}

	/**
     * @return aggregationFields Listado de campos analizados por defecto 
     * para el c&aacute;lculo de agregaciones
     */
	public String[] getAggregationFields() {
		return aggregationFields;
	}

	/**
     * @param aggregationFields Listado de campos analizados por defecto 
     * para el c&aacute;lculo de agregaciones
     */
	public void setAggregationFields(String[] aggregationFields) {
		this.aggregationFields = aggregationFields;
	}

	/**
     * @return highlightedFields Listado de campos por defecto para el marcado de palabras claves
     */
	public String[] getHighlightedFields() {
		return highlightedFields;
	}

	/**
     * @param highlightedFields Listado de campos por defecto para el marcado de palabras claves
     */
	public void setHighlightedFields(String[] highlightedFields) {
		this.highlightedFields = highlightedFields;
	}
	
	/**
     * @return fragmentSize Tama&ntilde;o del fragmento por defecto para el marcado de palabras claves
     */
	public int getFragmentSize() {
		return fragmentSize;
	}
	
	/**
     * @param fragmentSize Tama&ntilde;o del fragmento por defecto para el marcado de palabras claves
     */
	public void setFragmentSize(int fragmentSize) {
		// Stored without validation. A value of 0 or a negative number reaches the highlight
		// settings unchanged.
		this.fragmentSize = fragmentSize;
	}
	
	/**
     * @return numberFragments N&uacute;mero de fragmentos por defecto para el marcado de palabras claves
     */
	public int getNumberFragments() {
		return numberFragments;
	}
	
	/**
     * @param numberFragments N&uacute;mero de fragmentos por defecto para el marcado de palabras claves
     */
	public void setNumberFragments(int numberFragments) {
		// Stored without validation, together with fragmentSize, for the default keyword
		// highlighting.
		this.numberFragments = numberFragments;
	}
	
}
