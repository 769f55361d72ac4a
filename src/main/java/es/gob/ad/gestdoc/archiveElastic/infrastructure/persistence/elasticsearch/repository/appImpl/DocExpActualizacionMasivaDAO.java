/*
 * Finds which documents and expedients in a bulk update already exist in Elasticsearch, and stores
 * them in batches. The two lookup methods walk the caller's key-to-DTO map and send the keys to
 * the search components in batches. They copy each matching hit's id and creation date into the
 * DTO held in that same map. Afterwards, any DTO still without an id gets its modification date as
 * its creation date. The two save methods convert the DTOs to index items and store them in slices
 * through the reactive repositories. The configured batch size drives the slicing in all four
 * public methods, and each failure is rethrown as DocExpActualizacionMasivaException.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.docexp.IDocExpActualizacionMasivaDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.ExpedientElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves.ClaveDocumentElasticsearch;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves.ClaveExpedientElasticsearch;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.exception.DocExpActualizacionMasivaException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.converters.ElasticsearchConverter;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.ExpedientElasticsearchItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.IDocumentoActualizacionMasivaRepository;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.IExpedienteActualizacionMasivaRepository;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IDocumentosBusquedaMasiva;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IExpedientesBusquedaMasiva;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.config.ElasticsearchProperties;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.search.SearchHit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Repository;

@Repository
public class DocExpActualizacionMasivaDAO implements IDocExpActualizacionMasivaDAO {

	private static final Logger logger = LoggerFactory.getLogger(DocExpActualizacionMasivaDAO.class);

	/**
	 * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance, because
	 * this singleton repository bean is shared across threads. The pattern must match the text
	 * stored in fechaCreacion, or parse throws and the whole lookup fails with OPERATION_ERROR.
	 */
	private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = ThreadLocal.withInitial(() -> new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));

	@Autowired
	private MessageSource messageSource;

	@Autowired
	private IDocumentosBusquedaMasiva documentosBusquedaMasiva;

	@Autowired
	private IExpedientesBusquedaMasiva expedientesBusquedaMasiva;

	@Autowired
	private IDocumentoActualizacionMasivaRepository docRepository;

	@Autowired
	private IExpedienteActualizacionMasivaRepository expRepository;

	/**
	 * Supplies the batch size that limits how many keys go into one search and how many items go
	 * into one saveAll call.
	 */
	@Autowired
	private ElasticsearchProperties elasticProperties;


	/**
	 * Returns the same map it receives, with its DTOs changed in place rather than copied. For an
	 * empty map the loop never runs and no search is sent.
	 */
	@Override
	public Map<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> claveDocumentBusquedaMasiva(Map<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> mapClaveDocument) throws DocExpActualizacionMasivaException {

		try {
			// Procesar la consulta en lotes
		    int contBatch = 0;
		    int contTotal = 0;
		    // total marks the last entry, so the final, possibly partial, batch is still flushed.
		    // Example: 250 entries with batch size 100 give searches of 100, 100 and 50 keys. If
		    // the batch size is zero or negative, contBatch never equals it, and a single search
		    // at the last entry holds every key.
		    int total = mapClaveDocument.size();

			// LinkedHashMap keeps the caller's iteration order inside each batch.
			Map<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> batch = new LinkedHashMap<>();
			for (Map.Entry<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> entry : mapClaveDocument.entrySet()) {
				batch.put(entry.getKey(), entry.getValue());
				contBatch++;
				contTotal++;

				if (contBatch == elasticProperties.getBatchSize() || contTotal == total) {
					// Ejecuta la consulta por lotes contra Elasticsearch y fusiona los resultados
					SearchResponse respuestaBusqueda = documentosBusquedaMasiva.documentosBusquedaMasiva(
							ElasticsearchConverter.claveMapDocumentElasticsearchDtoConverter(batch));
					// The merge only calls setters on the map's values and never adds or removes
					// keys, so the entry iteration in progress stays valid. It matches hits
					// against the whole map, not just the current batch.
					mapClaveDocument = mergeClaveDocumentWithPersistenceData(mapClaveDocument, respuestaBusqueda);
					// Reiniciar el tamaño del lote
					contBatch = 0;
					batch = new LinkedHashMap<>();
				}

			}

			// Establecer la fecha de creación igual a la fecha de modificación para los documentos que son nuevos
			mapClaveDocument = establecerDocumentosNuevos(mapClaveDocument);

			return mapClaveDocument;

		} catch (IOException e) {
			// An IOException raised during the batched search maps to
			// BUSQUEDA_HIGH_LEVEL_CLIENT_ERROR. This catch must stay ahead of the generic one, or
			// it would never be reached.
			logger.error("DocExpActualizacionMasivaDAO.claveDocumentBusquedaMasiva.IOException: {}", e.getMessage());
			throw new DocExpActualizacionMasivaException(messageSource,
					ArchiveElasticMessages.BUSQUEDA_HIGH_LEVEL_CLIENT_ERROR.code,
					null,
					e.getMessage());
		} catch (Exception e) {
			// Every other failure becomes OPERATION_ERROR. That includes a ParseException from a
			// badly formatted fechaCreacion and a ClassCastException from an unexpected _source
			// field type. When the message is null, the exception's class name is passed instead.
			logger.error("DocExpActualizacionMasivaDAO.claveDocumentBusquedaMasiva.Exception: " + e.getMessage());
			throw new DocExpActualizacionMasivaException(messageSource,
					ArchiveElasticMessages.OPERATION_ERROR.code,
					null,
					e.getMessage()!=null ? e.getMessage() : e.getClass().getCanonicalName());
		}
	}

	/**
	 * Uses the same batching and flush rule as the document lookup, but each key holds only the
	 * expedient id and the archive centre id.
	 */
	@Override
	public Map<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> claveExpedientBusquedaMasiva(Map<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> mapClaveExpedient) throws DocExpActualizacionMasivaException {

		try {
			// Procesar la consulta en lotes
		    int contBatch = 0;
		    int contTotal = 0;
		    int total = mapClaveExpedient.size();

			Map<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> batch = new LinkedHashMap<>();
			for (Map.Entry<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> entry : mapClaveExpedient.entrySet()) {
				batch.put(entry.getKey(), entry.getValue());
				contBatch++;
				contTotal++;

				if (contBatch == elasticProperties.getBatchSize() || contTotal == total) {
					// Ejecuta la consulta por lotes contra Elasticsearch y fusiona los resultados
					SearchResponse respuestaBusqueda = expedientesBusquedaMasiva.expedientesBusquedaMasiva(
							ElasticsearchConverter.claveMapExpedientElasticsearchDtoConverter(batch));
					// As with documents, only the values are changed, so iterating the entries
					// stays valid while batches are merged.
					mapClaveExpedient = mergeClaveExpedientWithPersistenceData(mapClaveExpedient, respuestaBusqueda);
					// Reiniciar el tamaño del lote
					contBatch = 0;
					batch = new LinkedHashMap<>();
				}

			}

			// Establecer la fecha de creación igual a la fecha de modificación para los expedientes que son nuevos
			mapClaveExpedient = establecerExpedientesNuevos(mapClaveExpedient);

			return mapClaveExpedient;

		} catch (IOException e) {
			logger.error("DocExpActualizacionMasivaDAO.claveExpedientBusquedaMasiva.IOException: {}", e.getMessage());
			throw new DocExpActualizacionMasivaException(messageSource,
					ArchiveElasticMessages.BUSQUEDA_HIGH_LEVEL_CLIENT_ERROR.code,
					null,
					e.getMessage());
		} catch (Exception e) {
			// Maps any non-IO failure, including date parsing errors, to OPERATION_ERROR, with the
			// class name used when the message is null.
			logger.error("DocExpActualizacionMasivaDAO.claveExpedientBusquedaMasiva.Exception: " + e.getMessage());
			throw new DocExpActualizacionMasivaException(messageSource,
					ArchiveElasticMessages.OPERATION_ERROR.code,
					null,
					e.getMessage()!=null ? e.getMessage() : e.getClass().getCanonicalName());
		}
	}

	/**
	 * Converts every DTO first, then writes consecutive slices of batchSize items. Example: 250
	 * items with batch size 100 are written as [0,100), [100,200) and [200,250); an empty list
	 * writes nothing.
	 */
	@Override
	public void saveAllDocuments(List<DocumentElasticsearchDTO> documentos) throws DocExpActualizacionMasivaException {
		try {
			List<DocumentElasticsearchItem> items = ElasticsearchConverter.documentElasticSearchConverter(documentos);
			int totalItems = items.size();

			for (int i = 0; i < totalItems; i += elasticProperties.getBatchSize()) {
				int fin = Math.min(i + elasticProperties.getBatchSize(), totalItems);
				// subList is a view over items, not a copy; items is not modified while the slices
				// are in use.
				List<DocumentElasticsearchItem> itemsBatch = items.subList(i, fin);

				// block() waits for each slice to finish before the next one starts, so writes
				// happen in sequence. An error in one slice stops the remaining slices, while
				// slices already stored stay stored, and the error surfaces below as
				// OPERATION_ERROR.
				docRepository.saveAll(itemsBatch).then().block();
			}
		} catch (Exception e) {
			logger.error("DocExpActualizacionMasivaDAO.saveAllDocuments.Exception: " + e.getMessage());
			throw new DocExpActualizacionMasivaException(messageSource,
					ArchiveElasticMessages.OPERATION_ERROR.code,
					null,
					e.getMessage()!=null ? e.getMessage() : e.getClass().getCanonicalName());
		}
	}

	@Override
	public void saveAllExpedients(List<ExpedientElasticsearchDTO> expedientes) throws DocExpActualizacionMasivaException {
		try {
			List<ExpedientElasticsearchItem> items = ElasticsearchConverter.expedientElasticSearchConverter(expedientes);
			int totalItems = items.size();

			for (int i = 0; i < totalItems; i += elasticProperties.getBatchSize()) {
				int fin = Math.min(i + elasticProperties.getBatchSize(), totalItems);
				List<ExpedientElasticsearchItem> itemsBatch = items.subList(i, fin);

				// Expedient slices are written the same way: one blocking saveAll per slice, in
				// list order.
				expRepository.saveAll(itemsBatch).then().block();
			}
		} catch (Exception e) {
			logger.error("DocExpActualizacionMasivaDAO.saveAllExpedients.Exception: " + e.getMessage());
			throw new DocExpActualizacionMasivaException(messageSource,
					ArchiveElasticMessages.OPERATION_ERROR.code,
					null,
					e.getMessage()!=null ? e.getMessage() : e.getClass().getCanonicalName());
		}
	}


	// Private auxiliary functions

	private Map<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> mergeClaveDocumentWithPersistenceData(Map<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> mapClaveDocument, SearchResponse respuestaBusqueda) throws ParseException {

		// For each hit, the key is rebuilt from idExpediente, idDocumento and centroArchivo.id in
		// _source; a missing centroArchivo object gives a null centre part. A hit whose key
		// matches no entry is ignored.
		for (SearchHit hit : respuestaBusqueda.getHits().getHits()) {
		    Map<String, Object> source = hit.getSourceAsMap();

		    // Obtener los valores clave del _source
		    String idExpediente = (String) source.get("idExpediente");
		    String idDocumento = (String) source.get("idDocumento");
		    Map<String, Object> centroArchivo = (Map<String, Object>) source.get("centroArchivo");
		    String centroArchivoId = (centroArchivo != null) ? (String) centroArchivo.get("id") : null;

		    // Crear la clave a partir de los valores obtenidos
		    ClaveDocumentElasticsearch clave = new ClaveDocumentElasticsearch(idExpediente, idDocumento, centroArchivoId);

		    // Buscar el DTO correspondiente en el mapa
		    DocumentElasticsearchDTO dto = mapClaveDocument.get(clave);

		    // Si se encuentra el DTO, actualizar los campos con los valores del _source
		    if (dto != null) {
		        // Actualiza el ID
		        dto.setId(hit.getId());

		        // Actualiza la fecha de creación
		        Object fechaObj = source.get("fechaCreacion");
		        // Only a String date is parsed. A missing or non-string fechaCreacion leaves the
		        // DTO's existing creation date unchanged, while its id is still taken from the
		        // hit.
		        if (fechaObj instanceof String) {
		            String fechaStr = (String) fechaObj;
		            Date fechaCreacion = DATE_FORMAT.get().parse(fechaStr);
		            dto.setFechaCreacion(fechaCreacion);
		        }
		    }
		}

		return mapClaveDocument;
	}

	/**
	 * Must run only after every batch has been merged, because the merge is the only step that
	 * sets the id from the index. An entry still holding a null id had no hit, so it counts as new
	 * and takes its modification date as its creation date. A DTO that arrived with an id already
	 * set is never treated as new.
	 */
	private Map<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> establecerDocumentosNuevos(Map<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> mapClaveDocument){

		for (Map.Entry<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> claveDocument : mapClaveDocument.entrySet()) {
			if (claveDocument.getValue().getId() == null) {
				claveDocument.getValue().setFechaCreacion(claveDocument.getValue().getFechaModificacion());
			}
		}

		return mapClaveDocument;
	}

	private Map<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> mergeClaveExpedientWithPersistenceData(Map<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> mapClaveExpedient, SearchResponse respuestaBusqueda) throws ParseException {

		// Builds a two-part key from idExpediente and centroArchivo.id, with null for a missing
		// centroArchivo object; hits that match no entry are ignored.
		for (SearchHit hit : respuestaBusqueda.getHits().getHits()) {
		    Map<String, Object> source = hit.getSourceAsMap();

		    // Obtener los valores clave del _source
		    String idExpediente = (String) source.get("idExpediente");
		    Map<String, Object> centroArchivo = (Map<String, Object>) source.get("centroArchivo");
		    String centroArchivoId = (centroArchivo != null) ? (String) centroArchivo.get("id") : null;

		    // Crear la clave a partir de los valores obtenidos
		    ClaveExpedientElasticsearch clave = new ClaveExpedientElasticsearch(idExpediente, centroArchivoId);

		    // Buscar el DTO correspondiente en el mapa
		    ExpedientElasticsearchDTO dto = mapClaveExpedient.get(clave);

		    // Si se encuentra el DTO, actualizar los campos con los valores del _source
		    if (dto != null) {
		        // Actualiza el ID
		        dto.setId(hit.getId());

		        // Actualiza la fecha de creación
		        Object fechaObj = source.get("fechaCreacion");
		        // Non-string or absent dates keep the DTO's current creation date; the hit id is
		        // still applied.
		        if (fechaObj instanceof String) {
		            String fechaStr = (String) fechaObj;
		            Date fechaCreacion = DATE_FORMAT.get().parse(fechaStr);
		            dto.setFechaCreacion(fechaCreacion);
		        }
		    }
		}

		return mapClaveExpedient;
	}

	/**
	 * Same rule as for documents: it relies on every batch having been merged, and gives
	 * expedients left without an id their modification date as their creation date.
	 */
	private Map<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> establecerExpedientesNuevos(Map<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> mapClaveExpedient){

		for (Map.Entry<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> claveExpedient : mapClaveExpedient.entrySet()) {
			if (claveExpedient.getValue().getId() == null) {
				claveExpedient.getValue().setFechaCreacion(claveExpedient.getValue().getFechaModificacion());
			}
		}

		return mapClaveExpedient;
	}

}
