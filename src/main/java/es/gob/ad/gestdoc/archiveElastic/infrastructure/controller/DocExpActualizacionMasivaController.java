/*
 * Handles a POST carrying a bulk-update request for several items at once. The body is bound and
 * handed, together with the injected DAO, to the update service. A bodiless 200 is returned once
 * that call finishes without throwing. Because the update runs before the Mono is created, the
 * whole operation completes within the handler invocation, and a
 * DocExpActualizacionMasivaException propagates directly to the caller.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.DocExpActualizacionMasivaService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.dto.request.DocExpActualizacionMasivaRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.exception.DocExpActualizacionMasivaException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.DocExpActualizacionMasivaDAO;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.response.ArchiveElasticErrorResponse;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Mono;

@RestController
public class DocExpActualizacionMasivaController {

	/** The logger. */
	private static final Logger logger = LoggerFactory.getLogger(DocExpActualizacionMasivaController.class);

	@Autowired
	private DocExpActualizacionMasivaService service;

	/**
	 * Passed to the service on every request rather than held by the service, so the repository in
	 * use is chosen here.
	 */
	@Autowired
	private DocExpActualizacionMasivaDAO repository;

	/**
	 * Actualiza de forma masiva los documentos y expedientes comunicados en ElasticSearch
	 */
	@PostMapping(value = "/api/docexp/actualizacion/masiva", produces = "application/json")
	@ApiOperation(

		value = "Realiza una actualización masiva de los documentos y expedientes ElasticSearch comunicados",

		authorizations = { @Authorization(value = "Bearer") })

	@ApiResponses({ 
		// The 200 entry declares no response type because the handler returns no body. The error
		// codes are documented, not produced, by this class.
		@ApiResponse(code = 200, message = "Peticion Ok"),
		@ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
		@ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
		@ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object") })

	public Mono<ResponseEntity> docExpActualizacionMasiva(@RequestBody(required = true) DocExpActualizacionMasivaRequest request)
			throws DocExpActualizacionMasivaException {

		// Any value the service returns is not used. Success is signalled only by reaching the
		// next line without an exception.
		service.docExpActualizacionMasiva(request, repository);

		// A ResponseEntity built from a status alone gives 200 with an empty body. The Mono only
		// wraps a result that is already decided.
		return Mono.just(new ResponseEntity(HttpStatus.OK));
	}
}
