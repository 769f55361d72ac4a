/*
 * Updates documents and expedients in bulk. Each list in the request is turned into an
 * insertion-ordered map keyed by its identifiers, and that map goes to the DAO's matching lookup
 * method. The values of the map that comes back are then saved in one call per kind. Both lookups
 * finish before either save starts, and documents are handled before expedients at each stage.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva;

import es.gob.ad.gestdoc.archiveElastic.application.dao.docexp.IDocExpActualizacionMasivaDAO;
import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.ExpedientElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves.ClaveDocumentElasticsearch;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves.ClaveExpedientElasticsearch;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.dto.request.DocExpActualizacionMasivaRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.dto.response.DocExpActualizacionMasivaResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.exception.DocExpActualizacionMasivaException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class DocExpActualizacionMasivaService {

	private static final Logger logger = LoggerFactory.getLogger(DocExpActualizacionMasivaService.class);

	public DocExpActualizacionMasivaResponse docExpActualizacionMasiva(DocExpActualizacionMasivaRequest request,
			final IDocExpActualizacionMasivaDAO repository) throws DocExpActualizacionMasivaException { 
		// A null list is logged as a count of 0; a null request throws NullPointerException here,
		// before anything else runs.
		logger.info("DocExpActualizacionMasivaService.docExpActualizacionMasiva. Expedientes: "
				+ (request.getExpedientes() != null ? "" + request.getExpedientes().size() : "0")
				+ " - Documentos: "
				+ (request.getDocumentos() != null ? "" + request.getDocumentos().size() : "0"));

		Map<ClaveDocumentElasticsearch,DocumentElasticsearchDTO> documentos = null;
		Map<ClaveExpedientElasticsearch,ExpedientElasticsearchDTO> expedientes = null;

		// A null or empty list leaves its map null, which skips both the lookup and the save for
		// that kind.
		if (request.getDocumentos() != null && request.getDocumentos().size() > 0) {
			documentos = getDocumentosMap(request.getDocumentos());
		}
		
		if (request.getExpedientes() != null && request.getExpedientes().size() > 0) {
			expedientes = getExpedientesMap(request.getExpedientes());
		}

		// The map the DAO returns replaces the local one; if the DAO returns null, the later save
		// for that kind is skipped.
		if (documentos != null) {
			documentos = repository.claveDocumentBusquedaMasiva(documentos);
		}

		if (expedientes != null) {
			expedientes = repository.claveExpedientBusquedaMasiva(expedientes);
		}

		// Se agregan y actualizan los documentos y expedientes.
		if (documentos != null) {
			repository.saveAllDocuments(documentos.values().stream().collect(Collectors.toList()));
		}
		if (expedientes != null) {
			repository.saveAllExpedients(expedientes.values().stream().collect(Collectors.toList()));
		}

		return null;
	}
	
	/**
	 * Builds each key from idExpediente, idDocumento and the centroArchivo id; a DTO with no
	 * centroArchivo throws NullPointerException. When two DTOs give keys that compare equal, the
	 * LinkedHashMap keeps the earlier position but holds the later DTO, so only the later one is
	 * saved.
	 */
	private Map<ClaveDocumentElasticsearch,DocumentElasticsearchDTO> getDocumentosMap(
			List<DocumentElasticsearchDTO> documentos) {
		Map<ClaveDocumentElasticsearch,DocumentElasticsearchDTO> map = new LinkedHashMap<ClaveDocumentElasticsearch,DocumentElasticsearchDTO>();
		for (DocumentElasticsearchDTO dto : documentos) {
			ClaveDocumentElasticsearch clave = new ClaveDocumentElasticsearch(
					dto.getIdExpediente(),
					dto.getIdDocumento(),
					dto.getCentroArchivo().getId());
			map.put(clave, dto);
		}
		return map;
	}
	
	/**
	 * Uses the same scheme with a key of only idExpediente and the centroArchivo id, so expedient
	 * DTOs whose keys compare equal collapse into the last one, even when their other fields
	 * differ.
	 */
	private Map<ClaveExpedientElasticsearch,ExpedientElasticsearchDTO> getExpedientesMap(
			List<ExpedientElasticsearchDTO> expedientes) {
		Map<ClaveExpedientElasticsearch,ExpedientElasticsearchDTO> map = new LinkedHashMap<ClaveExpedientElasticsearch,ExpedientElasticsearchDTO>();
		for (ExpedientElasticsearchDTO dto : expedientes) {
			ClaveExpedientElasticsearch clave = new ClaveExpedientElasticsearch(
					dto.getIdExpediente(),
					dto.getCentroArchivo().getId());
			map.put(clave, dto);
		}
		return map;
	}
}
