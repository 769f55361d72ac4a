/*
 * Handles POST requests that search for documents by document and centre. The JSON body is bound
 * to a request object, and the service runs the lookup through an injected data-access object. The
 * result is returned as a 200 response. Control passes straight through: request, then service
 * call with the repository, then a Mono holding a ResponseEntity. The service is called before the
 * Mono is created, so the lookup is not deferred until subscription and cannot be retried by
 * re-subscribing. Both dependencies come from field injection and are present only once Spring has
 * built the bean.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.DocumentoBuscarPorDocumentoYCentroService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.dto.request.DocumentoBuscarPorDocumentoYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.dto.response.DocumentoBuscarPorDocumentoYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.exception.DocumentoBuscarPorDocumentoYCentroException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.DocumentoBuscarPorDocumentoYCentroDAO;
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
public class DocumentoBuscarPorDocumentoYCentroController {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorDocumentoYCentroController.class);
	
	/**
	 * Service that carries out the document-and-centre search. Each call receives both the request
	 * and the repository, and returns the response object that this method sends back.
	 */
	@Autowired
	private DocumentoBuscarPorDocumentoYCentroService service;
	
	/**
	 * Data-access object passed to the service on every request. This keeps the choice of
	 * persistence component inside this controller's wiring.
	 */
	@Autowired
	private DocumentoBuscarPorDocumentoYCentroDAO repository;
	
	/**
	 * - Endpoint.
	 * 
	 * @param request
	 * @return ResponseEntity<T>
	 * @throws DocumentoBuscarPorDocumentoYCentroException 
	 */
	@PostMapping(value = "/api/documentos/buscar/porDocumentoYCentro", produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "Busca documentos según los parámetros especificados", authorizations = {@Authorization(value = "Bearer")})
	@ApiResponses(value = {
            @ApiResponse(code = 200, message = "Peticion Ok", response = DocumentoBuscarPorDocumentoYCentroResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object")})
	public Mono<ResponseEntity<DocumentoBuscarPorDocumentoYCentroResponse>> documentoBuscarPorDocumentoYCentro(
			@RequestBody(required = true) DocumentoBuscarPorDocumentoYCentroRequest request) throws DocumentoBuscarPorDocumentoYCentroException {

		// Blocking call made while the handler is running. A
		// DocumentoBuscarPorDocumentoYCentroException, or any unchecked exception, escapes the
		// method directly instead of travelling inside the returned Mono.
		final DocumentoBuscarPorDocumentoYCentroResponse result = service.buscarPorDocumentoYCentro(request, repository);
		
		// Only reached when the service returned normally, so a response from this method is
		// always status 200 with the service's result as its body.
		return Mono.just(ResponseEntity.ok(result));
	}
}
