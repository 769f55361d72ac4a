/*
 * Declares the bulk-update data access contract for documents and expedients. There are two
 * lookups, each keyed by a composite key type, and two batch saves, and every method may throw
 * DocExpActualizacionMasivaException.
 */
package es.gob.ad.gestdoc.archiveElastic.application.dao.docexp;

import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.ExpedientElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves.ClaveDocumentElasticsearch;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves.ClaveExpedientElasticsearch;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.exception.DocExpActualizacionMasivaException;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface IDocExpActualizacionMasivaDAO {
	
	/**
	 * Receives a map from document keys to DTOs and returns a map with the same key and value
	 * types, so callers can match each result to its request by key.
	 */
	public Map<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> claveDocumentBusquedaMasiva(Map<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> mapdoc) throws DocExpActualizacionMasivaException;
	
	public Map<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> claveExpedientBusquedaMasiva(Map<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> mapexp) throws DocExpActualizacionMasivaException;
	
	public void saveAllDocuments(List<DocumentElasticsearchDTO> docListUpdate) throws DocExpActualizacionMasivaException;
	
	/**
	 * Counterpart of saveAllDocuments for expedients. Both take a list and return nothing, so
	 * failure can be reported only through the declared exception.
	 */
	public void saveAllExpedients(List<ExpedientElasticsearchDTO> expListUpdate) throws DocExpActualizacionMasivaException;

}
