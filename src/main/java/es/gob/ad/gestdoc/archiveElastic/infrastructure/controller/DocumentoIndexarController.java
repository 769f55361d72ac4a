/*
 * Handles POST requests that index a document. The JSON body is bound to a request object and sent
 * with an injected repository to the indexing service. The service's response is returned inside a
 * 200 entity wrapped in a Mono. The indexing happens eagerly while the handler runs, not on
 * subscription. The indexing therefore completes once per request, and subscribing to the returned
 * Mono again does not repeat it.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.DocumentoIndexarService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.dto.request.DocumentoIndexarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.dto.response.DocumentoIndexarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.exception.DocumentoIndexarException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.dto.response.ExpedienteIndexarResponse;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.DocumentoIndexarDAO;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.response.ArchiveElasticErrorResponse;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Mono;

/**
 * - Controlador.
 * 
 *
 */
@RestController
public class DocumentoIndexarController {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoIndexarController.class);
	
	/**
	 * Indexing service. It takes the repository as a call argument, so the controller decides
	 * which data-access object the indexing writes through.
	 */
	@Autowired
	private DocumentoIndexarService service;
	
	/**
	 * Indexing data-access object, injected once and passed to the service on each request.
	 */
	@Autowired
	private DocumentoIndexarDAO repository;
	
	/**
	 * - Endpoint.
	 * 
	 * @param request
	 * @return ResponseEntity<T>
	 * @throws DocumentoIndexarException 
	 */
	@PostMapping(value = "/api/documentos/indexar", produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "Ingresa el documento comunicado en ElasticSearch", authorizations = {@Authorization(value = "Bearer")})
	@ApiResponses(value = {
            @ApiResponse(code = 200, message = "Peticion Ok", response = ExpedienteIndexarResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object")})
	public Mono<ResponseEntity<DocumentoIndexarResponse>> documentoIndexar(
			@RequestBody(required = true) DocumentoIndexarRequest request) throws DocumentoIndexarException {
		
		// Runs the indexing on the request thread. A DocumentoIndexarException escapes this method
		// directly, so the return below is reached only after indexing has completed.
		final DocumentoIndexarResponse result = service.indexarDocumento(request, repository);
		
		// Wraps the indexing service's result in a 200 OK entity. The Mono carries the value
		// already computed above.
		return Mono.just(ResponseEntity.ok(result));
	}
}
