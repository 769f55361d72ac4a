/*
 * Handles a POST that searches documents by the criteria carried in the request body. The bound
 * request and the injected DAO go to the search service, and its response is sent back as the body
 * of a 200 reply. The search runs synchronously within the handler before Mono.just is called, so
 * the result is fixed at invocation time. A DocumentoBuscarPorCentroYSerieException therefore
 * escapes the method directly instead of arriving as an error signal of the Mono.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.DocumentoBuscarPorCentroYSerieService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.dto.request.DocumentoBuscarPorCentroYSerieRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.dto.response.DocumentoBuscarPorCentroYSerieResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.exception.DocumentoBuscarPorCentroYSerieException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.DocumentoBuscarPorCentroYSerieDAO;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.response.ArchiveElasticErrorResponse;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Mono;

@RestController
public class DocumentoBuscarPorCentroYSerieController {

	/** The logger. */
	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorCentroYSerieController.class);

	@Autowired
	private DocumentoBuscarPorCentroYSerieService service;

	/**
	 * Supplied to the service on every call, rather than held by it, so this controller picks the
	 * repository the search runs against.
	 */
	@Autowired
	private DocumentoBuscarPorCentroYSerieDAO repository;

	/**
	 * Busca documentos según los parámetros especificados
	 */
	@PostMapping(value = "/api/documentos/buscar/porCentroYSerie", produces = "application/json")
	@ApiOperation(

		value = "Busca documentos según los parámetros especificados",

		authorizations = { 
				@Authorization(value = "Bearer") 
		})
	@ApiResponses({ 
		// The 200 entry names the response class for the generated schema. The error entries
		// document ArchiveElasticErrorResponse, which this class never creates.
		@ApiResponse(code = 200, message = "Peticion Ok",response = DocumentoBuscarPorCentroYSerieResponse.class, responseContainer = "Object"),
		@ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
		@ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
		@ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object") })

	public Mono<ResponseEntity<DocumentoBuscarPorCentroYSerieResponse>> documentoBuscarPorCentroYSerie(@RequestBody(required = true) DocumentoBuscarPorCentroYSerieRequest request)
			throws DocumentoBuscarPorCentroYSerieException {

		// Spring refuses a request without a body before this line because of required = true.
		// Only a successful search reaches the return below.
		DocumentoBuscarPorCentroYSerieResponse result = service.buscarPorCentroYSerie(request, repository);

		// A null result becomes a 200 with an empty body, since Mono.just wraps the non-null
		// ResponseEntity rather than the result itself.
		return Mono.just(ResponseEntity.ok(result));		
	}
}
