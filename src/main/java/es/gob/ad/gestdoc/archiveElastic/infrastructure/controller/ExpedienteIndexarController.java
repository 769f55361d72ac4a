/*
 * Exposes a POST endpoint that stores the expediente sent in the request body in the search index.
 * The DTO is passed to the service together with the injected DAO, and the service's indexing
 * response is returned as a JSON body with status 200. The work happens synchronously in the
 * handler, and Mono.just only wraps the finished result. As a result, a thrown
 * ExpedienteIndexarException escapes the method directly rather than becoming a Mono error signal.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.ExpedienteIndexarService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.dto.request.ExpedienteIndexarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.dto.response.ExpedienteIndexarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.exception.ExpedienteIndexarException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.ExpedienteIndexarDAO;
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

@RestController
public class ExpedienteIndexarController {

	private static final Logger logger = LoggerFactory.getLogger(ExpedienteIndexarController.class);

	@Autowired
	private ExpedienteIndexarService service;
	
	@Autowired
	private ExpedienteIndexarDAO repository;

	/**
	 * Swagger metadata only: it documents the Bearer authorization and the possible error bodies,
	 * but enforces neither.
	 */
	@PostMapping(value = "/api/expedientes/indexar", produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "Ingresa el expedicente comunicado en ElasticSearch",
	   authorizations = {@Authorization(value = "Bearer")})
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Peticion Ok", response = ExpedienteIndexarResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object") })
	public Mono<ResponseEntity<ExpedienteIndexarResponse>> expedienteIndexar(
			@RequestBody(required = true) ExpedienteIndexarRequest request) throws ExpedienteIndexarException {

		// Indexing completes before the reply is assembled, so a 200 means the service returned
		// without throwing.
		ExpedienteIndexarResponse result = this.service.indexarExpediente(request, repository);
		return Mono.just(ResponseEntity.ok(result));
	}
}
