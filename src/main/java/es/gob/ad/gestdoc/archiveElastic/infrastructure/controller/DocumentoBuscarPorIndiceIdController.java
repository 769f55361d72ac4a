/*
 * Provides a POST endpoint that fetches documents identified by an index id given in the JSON
 * body. The request goes with an injected repository to the index-id service, and that service's
 * response becomes the body of a 200 reply. The call is synchronous: the service completes inside
 * the handler and the resulting value is then wrapped in a Mono. The controller keeps no state
 * between requests apart from its two injected beans, which are shared by every call.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.DocumentoBuscarPorIndiceIdService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.dto.request.DocumentoBuscarPorIndiceIdRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.dto.response.DocumentoBuscarPorIndiceIdResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.exception.DocumentoBuscarPorIndiceIdException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.DocumentoBuscarPorIndiceIdDAO;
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
public class DocumentoBuscarPorIndiceIdController {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorIndiceIdController.class);
	
	/**
	 * Service that resolves the index-id lookup. The controller supplies the repository on each
	 * call instead of the service being wired to it here.
	 */
	@Autowired
	private DocumentoBuscarPorIndiceIdService service;
	
	/**
	 * Index-id data-access object passed into the service. It is set once at bean creation and
	 * reused for every request.
	 */
	@Autowired
	private DocumentoBuscarPorIndiceIdDAO repository;
	
	/**
	 * - Endpoint.
	 * 
	 * @param request
	 * @return ResponseEntity<T>
	 * @throws DocumentoBuscarPorIndiceIdException 
	 */
	@PostMapping(value = "/api/documentos/buscar/porIndiceId", produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "Ingresa el documento comunicado en ElasticSearch", authorizations = {@Authorization(value = "Bearer")})
	@ApiResponses(value = {
            @ApiResponse(code = 200, message = "Peticion Ok", response = DocumentoBuscarPorIndiceIdResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object")})
	public Mono<ResponseEntity<DocumentoBuscarPorIndiceIdResponse>> buscarPorIndiceId(
			@RequestBody(required = true) DocumentoBuscarPorIndiceIdRequest request) throws DocumentoBuscarPorIndiceIdException {
		
		// The lookup runs before any reactive wrapper exists. If
		// DocumentoBuscarPorIndiceIdException is thrown, it exits this method directly and no 200
		// response is produced.
		final DocumentoBuscarPorIndiceIdResponse result = service.buscarPorIndiceId(request, repository);
		
		// Returns the finished result as a 200 OK body. The Mono emits this single prepared value
		// and does not call the service again.
		return Mono.just(ResponseEntity.ok(result));
	}
}
