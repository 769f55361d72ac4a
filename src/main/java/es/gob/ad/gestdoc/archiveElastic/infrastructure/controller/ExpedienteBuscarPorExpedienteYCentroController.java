/*
 * Exposes a POST endpoint that searches expedientes by expediente and centre. The JSON request
 * body becomes the request DTO, which is passed to the service along with the injected DAO.
 * Whatever response object the service returns is sent back as the body of a 200 reply. The search
 * is done eagerly while the handler method runs, and only then wrapped in a Mono. Because of that,
 * an ExpedienteBuscarPorExpedienteYCentroException thrown by the service propagates out of the
 * method itself instead of travelling through the reactive pipeline.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.ExpedienteBuscarPorExpedienteYCentroService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.dto.request.ExpedienteBuscarPorExpedienteYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.dto.response.ExpedienteBuscarPorExpedienteYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.exception.ExpedienteBuscarPorExpedienteYCentroException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.ExpedienteBuscarPorExpedienteYCentroDAO;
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
public class ExpedienteBuscarPorExpedienteYCentroController {

	private static final Logger logger = LoggerFactory.getLogger(ExpedienteBuscarPorExpedienteYCentroController.class);

	@Autowired
	private ExpedienteBuscarPorExpedienteYCentroService service;
	
	@Autowired
	private ExpedienteBuscarPorExpedienteYCentroDAO repository;

	/**
	 * The listed 400, 404 and 417 responses are Swagger documentation only; no code in this method
	 * chooses those statuses.
	 */
	@PostMapping(value = "/api/expedientes/buscar/porExpedienteYCentro", produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "Busca expedientes según los parámetros especificados",
	   authorizations = {@Authorization(value = "Bearer")})
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Peticion Ok", response = ExpedienteBuscarPorExpedienteYCentroResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object") })
	public Mono<ResponseEntity<ExpedienteBuscarPorExpedienteYCentroResponse>> expedienteBuscarPorExpedienteYCentro(
			@RequestBody(required = true) ExpedienteBuscarPorExpedienteYCentroRequest request) throws ExpedienteBuscarPorExpedienteYCentroException {

		// The DAO is supplied on every call rather than held by the service, so the service
		// depends on the caller passing a non-null repository.
		ExpedienteBuscarPorExpedienteYCentroResponse result = this.service.buscarPorExpedienteYCentro(request, repository);
		// ResponseEntity.ok sets status 200 with the result as the body; a null result would give
		// an empty 200 body.
		return Mono.just(ResponseEntity.ok(result));
	}
}
