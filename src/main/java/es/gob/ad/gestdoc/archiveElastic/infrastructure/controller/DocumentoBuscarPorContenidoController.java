/*
 * Exposes a POST endpoint that takes a JSON request body describing a search by content, passes it
 * together with an injected data-access object to the search service, and returns the service's
 * result as a 200 response. The work runs synchronously inside the handler method. The service
 * call finishes, or throws, before the reactive Mono is built, so the Mono only carries a finished
 * value. Both collaborators are injected into fields by Spring, so they are set only when the
 * class is created as a Spring bean.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.DocumentoBuscarPorContenidoService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.dto.request.DocumentoBuscarPorContenidoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.dto.response.DocumentoBuscarPorContenidoResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.exception.DocumentoBuscarPorContenidoException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.DocumentoBuscarPorContenidoDAO;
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
public class DocumentoBuscarPorContenidoController {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorContenidoController.class);
	
	/**
	 * Holds the search logic. The controller passes the repository below to it as an argument on
	 * every call, so the service needs no repository of its own for this search.
	 */
	@Autowired
	private DocumentoBuscarPorContenidoService service;
	
	/**
	 * Data-access object for the content search. It is injected here and handed to the service per
	 * call, so swapping the bean changes what the search runs against without touching the service
	 * call.
	 */
	@Autowired
	private DocumentoBuscarPorContenidoDAO repository;
	
	/**
	 * - Endpoint.
	 * 
	 * @param request
	 * @return ResponseEntity<T>
	 * @throws DocumentoBuscarPorContenidoException 
	 */
	@PostMapping(value = "/api/documentos/buscar/porContenido", produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "Busca documentos según los parámetros especificados", authorizations = {@Authorization(value = "Bearer")})
	@ApiResponses(value = {
            @ApiResponse(code = 200, message = "Peticion Ok", response = DocumentoBuscarPorContenidoResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object")})
	public Mono<ResponseEntity<DocumentoBuscarPorContenidoResponse>> documentoBuscarPorContenido(
			@RequestBody(required = true) DocumentoBuscarPorContenidoRequest request) throws DocumentoBuscarPorContenidoException {

		// Runs the search on the request thread. If it throws
		// DocumentoBuscarPorContenidoException, the exception leaves this method before any Mono
		// exists, so no reactive error signal is produced here.
		final DocumentoBuscarPorContenidoResponse result = service.buscarPorContenido(request, repository);
		
		// Wraps the already computed result in a 200 OK entity. Whatever the service returned is
		// placed in the body unchanged.
		return Mono.just(ResponseEntity.ok(result));
	}
}
