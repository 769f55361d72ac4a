/*
 * Exposes a POST endpoint that removes the expediente named in the request body. It delegates the
 * work to the service, passing the injected DAO along, and then replies 200 with no body. The
 * service call finishes before the Mono is created. If the service throws
 * ExpedienteEliminarException, the handler exits with that exception and the 200 is never built.
 * The response carries no confirmation data, so callers learn of success only from the status.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.ExpedienteEliminarService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.dto.request.ExpedienteEliminarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.exception.ExpedienteEliminarException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.ExpedienteEliminarDAO;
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

@RestController
public class ExpedienteEliminarController {

	private static final Logger logger = LoggerFactory.getLogger(ExpedienteEliminarController.class);

	@Autowired
	private ExpedienteEliminarService service;
	
	@Autowired
	private ExpedienteEliminarDAO repository;

	/**
	 * Unlike the search and index endpoints, the 200 entry declares no response type because the
	 * reply has no body.
	 */
	@PostMapping(value = "/api/expedientes/eliminar", produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "Elimina el expediente comunicado de ElasticSearch",
	   authorizations = {@Authorization(value = "Bearer")})
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Peticion Ok"),
			@ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object") })
	public Mono<ResponseEntity> expedienteEliminar(
			@RequestBody(required = true) ExpedienteEliminarRequest request) throws ExpedienteEliminarException {

		// The service's return value, if any, is ignored; only completion without an exception
		// matters here.
		this.service.eliminarExpediente(request, repository);
		// The raw ResponseEntity is built with status only, so the 200 reply has an empty body.
		return Mono.just(new ResponseEntity(HttpStatus.OK));
	}
}
