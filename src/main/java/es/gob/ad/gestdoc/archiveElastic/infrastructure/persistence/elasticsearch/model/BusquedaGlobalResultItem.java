/*
 * Represents one hit of the global search, built by Jackson from three constructor properties plus
 * the inherited members, and exposes derived display values. Those values prefer highlighted text
 * from the attached BusquedaGlobalHighlightItem over stored values, and pick the expediente or
 * documento variant from tipo, where any type other than EXPEDIENT counts as a document. The
 * derived getters are marked @JsonIgnore so they are not written as JSON properties.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import es.gob.ad.gestdoc.archiveElastic.application.model.IndexedItemTypes;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.EstadoExpedienteItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BusquedaGlobalResultItem extends ElasticsearchItem {

    private static Logger logger = LoggerFactory.getLogger(BusquedaGlobalResultItem.class);

    protected String idDocumento;
    protected String metadatoNombreNaturalExpediente;
    protected BusquedaGlobalHighlightItem highlightItem;

    /**
     * Jackson builds the item from these three properties; tipo goes to the superclass, and
     * isExpedient later compares it against EXPEDIENT.
     */
    @JsonCreator
    public BusquedaGlobalResultItem( @JsonProperty("tipo") IndexedItemTypes tipo, 
                                    @JsonProperty("idDocumento") String idDocumento, 
                                    @JsonProperty("metadatoNombreNaturalExpediente") String metadatoNombreNaturalExpediente) 
    {
        super(tipo);
        this.idDocumento = idDocumento;
        this.metadatoNombreNaturalExpediente = metadatoNombreNaturalExpediente;
    }
    
    /** 
     * Obtiene el texto que se mostrará como enlace 
     */
    @JsonIgnore
    public String getTextoEnlace()
    {
    	// Goes through the overriding getMetadatoNombreNatural, so a highlighted natural name
    	// wins; the title is used when the name is null or empty.
    	if (getMetadatoNombreNatural() != null && !getMetadatoNombreNatural().isEmpty())
    		return getMetadatoNombreNatural();
    	else
    		return getTitulo();
    }
    
    @JsonIgnore
    public boolean isExpedient()
    {
        return this.tipo.equals(IndexedItemTypes.EXPEDIENT);
    }
    
    @JsonIgnore
    public boolean isDocument()
    {
        return !isExpedient();
    }
    
    public String getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }
    
    /**
     * Devuelve el identificador del documento ({@link IndexedItemTypes#DOCUMENT}) o del expediente ({@link IndexedItemTypes#EXPEDIENT})
     */
    @JsonIgnore
    public String getIdentificador()
    {
        // Expedientes are identified by idExpediente, and every other type by idDocumento.
        return isExpedient() ? getIdExpediente() : idDocumento;
    }

    @JsonIgnore
    public String getDescripcion() {
        if (!isExpedient())
            return getDescripcionDocumento();
        
        // An expediente is described by its series name, replaced by a non-empty
        // serieDocumental.nombre highlight; highlightItem and the series have to be set before
        // this is called.
        String result = getSerieDocumental().getNombre(); 
        String highlightField = highlightItem.getHighlightItem("serieDocumental.nombre");
        if (highlightField != null && !highlightField.isEmpty())
            result = highlightField;
        
        return result;
    }

    @JsonIgnore
    private String getDescripcionDocumento() {
    	// metadatoNombreNaturalExpediente must be non-null; when it is empty the series name
    	// stands in, and a non-empty highlight of that field replaces either one.
    	String result = metadatoNombreNaturalExpediente.isEmpty() ? getSerieDocumental().getNombre() : metadatoNombreNaturalExpediente; 
        String highlightField = highlightItem.getHighlightItem("metadatoNombreNaturalExpediente");
        if (highlightField != null && !highlightField.isEmpty())
            result = highlightField;
        return result;
    }

    @JsonIgnore
    public String getDescIcono() {
    	return isExpedient() ? getDescIconoExpediente() : getDescIconoDocumento();
    }
    
    @JsonIgnore
    private String getDescIconoDocumento()
    {
        return "Documento asociado al expediente " + getIdExpediente();
    }
    
    @JsonIgnore
    private String getDescIconoExpediente()
    {
        EstadoExpedienteItem estado = getEstadoExpediente();
        // With no state the expediente is described as INGRESO, the same default that
        // getNombreEstadoExpediente uses for the name.
        return estado == null 
            ? "INGRESO"
            : estado.getDescripcion();
    }
    
    @JsonIgnore
    public String getNombreEstadoExpediente()
    {
       return estadoExpediente == null
           ? "INGRESO"
           : estadoExpediente.getNombre(); 
    }

    public String getMetadatoNombreNaturalExpediente() {
		return metadatoNombreNaturalExpediente;
	}

	public void setMetadatoNombreNaturalExpediente(String metadatoNombreNaturalExpediente) {
		this.metadatoNombreNaturalExpediente = metadatoNombreNaturalExpediente;
	}
	
	public BusquedaGlobalHighlightItem getHighlightItem() {
		return highlightItem;
	}

	public void setHighlightItem(BusquedaGlobalHighlightItem highlightItem) {
		this.highlightItem = highlightItem;
	}

	/*
	 * Tras recuperar el nombre natural del elastic, se comprueba si hay algún resalto sobre el campo
	 * en el highlight. En caso de que lo haya, ya pinta el nombre resaltado y no el genérico.
	 */
	@Override
	public String getMetadatoNombreNatural() {
		// A null highlightItem leaves the stored name unchanged.
		String result = metadatoNombreNatural;
		
		if (highlightItem != null)
		{
			String highlightField = highlightItem.getHighlightItem("metadatoNombreNatural");
			if (highlightField != null && !highlightField.isEmpty())
	            result = highlightField;
		}
		return result;
	}
	
}
