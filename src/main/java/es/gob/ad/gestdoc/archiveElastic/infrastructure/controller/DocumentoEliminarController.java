/*
 * Exposes a POST endpoint that deletes a document described by the JSON request body. The request
 * and an injected repository go to the deletion service. Unlike the search endpoints, the reply
 * carries no body: success is shown only by a 200 status. Failure shows only as an exception
 * thrown from the service, which leaves the handler before any response is built.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.DocumentoEliminarService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.dto.request.DocumentoEliminarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.exception.DocumentoEliminarException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.DocumentoEliminarDAO;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.response.ArchiveElasticErrorResponse;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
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
public class DocumentoEliminarController {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoEliminarController.class);
	
	/**
	 * Deletion service. It receives the repository as an argument together with the request on
	 * each call.
	 */
	@Autowired
	private DocumentoEliminarService service;
	
	/**
	 * Data-access object for deletion. It is injected once and handed to the service on every
	 * request.
	 */
	@Autowired
	private DocumentoEliminarDAO repository;
	
	/**
	 * - Endpoint.
	 * 
	 * @param request
	 * @return ResponseEntity<T>
	 * @throws DocumentoEliminarException 
	 */
	@PostMapping(value = "/api/documentos/eliminar", produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "Elimina el expedicente comunicado de ElasticSearch", authorizations = {@Authorization(value = "Bearer")})
	@ApiResponses(value = {
            @ApiResponse(code = 200, message = "Peticion Ok"),
            @ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object")})
	public Mono<ResponseEntity> documentoEliminar(
			@RequestBody(required = true) DocumentoEliminarRequest request) throws DocumentoEliminarException {

		// Performs the deletion synchronously. Nothing from this call is kept, so the only
		// outcomes the handler can report are normal completion or a thrown
		// DocumentoEliminarException.
		service.eliminarDocumento(request, repository);

		// Builds a body-less response with status 200. It is reached only after the service call
		// returned without throwing.
		return Mono.just(new ResponseEntity(HttpStatus.OK));
	}
}
