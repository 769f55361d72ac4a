/*
 * Exposes a POST endpoint that searches expedientes by centre and series. Spring deserializes the
 * JSON body into the request DTO, and the handler passes it to the service together with the
 * injected DAO. The service's result comes back as a 200 response with a JSON body. The service
 * call runs synchronously inside the handler, before any Mono exists, so the returned Mono only
 * wraps a value that is already computed. An exception thrown by the service leaves the method
 * directly rather than being emitted as a Mono error.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.ExpedienteBuscarPorCentroYSerieService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.dto.request.ExpedienteBuscarPorCentroYSerieRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.dto.response.ExpedienteBuscarPorCentroYSerieResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.exception.ExpedienteBuscarPorCentroYSerieException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.ExpedienteBuscarPorCentroYSerieDAO;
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
public class ExpedienteBuscarPorCentroYSerieController {

	private static final Logger logger = LoggerFactory.getLogger(ExpedienteBuscarPorCentroYSerieController.class);

	@Autowired
	private ExpedienteBuscarPorCentroYSerieService service;
	
	@Autowired
	private ExpedienteBuscarPorCentroYSerieDAO repository;

	/**
	 * The Swagger annotations only document the endpoint and its Bearer authorization; this method
	 * sets no status other than 200 itself.
	 */
	@PostMapping(value = "/api/expedientes/buscar/porCentroYSerie", produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "Busca expedientes según los parámetros especificados",
	   authorizations = {@Authorization(value = "Bearer")})
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Peticion Ok", response = ExpedienteBuscarPorCentroYSerieResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object") })
	public Mono<ResponseEntity<ExpedienteBuscarPorCentroYSerieResponse>> expedienteBuscarPorCentroYSerie(
			@RequestBody(required = true) ExpedienteBuscarPorCentroYSerieRequest request) throws ExpedienteBuscarPorCentroYSerieException {

		// Runs on the request thread and must return before the response is built; a failure here
		// means no 200 is produced.
		ExpedienteBuscarPorCentroYSerieResponse result = this.service.buscarPorCentroYSerie(request, repository);
		// Mono.just wraps the finished result, so subscribing triggers no further work.
		return Mono.just(ResponseEntity.ok(result));
	}
}
