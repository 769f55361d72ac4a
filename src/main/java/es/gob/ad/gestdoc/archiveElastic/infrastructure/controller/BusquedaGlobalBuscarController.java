/*
 * Exposes global search as a POST endpoint returning JSON. The body is bound to a search request
 * and passed with the injected DAO to the search service. The returned response becomes the body
 * of a 200 reply. The search completes synchronously before the Mono is built, so a
 * BusquedaGlobalBuscarException leaves the handler as a thrown exception, not as an error signal
 * of the Mono.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.BusquedaGlobalBuscarService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.request.BusquedaGlobalBuscarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.response.BusquedaGlobalBuscarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.exception.BusquedaGlobalBuscarException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.BusquedaGlobalBuscarDAO;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.response.ArchiveElasticErrorResponse;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Mono;

@RestController
public class BusquedaGlobalBuscarController {

	/** The logger. */
	private static final Logger logger = LoggerFactory.getLogger(BusquedaGlobalBuscarController.class);

	@Autowired
	private BusquedaGlobalBuscarService service;
	
	/**
	 * The concrete DAO is supplied to the service on each call, so the controller decides which
	 * repository the search runs against.
	 */
	@Autowired
	private BusquedaGlobalBuscarDAO repository;
	
	
	/**
	 * Realiza una busqueda global en ElasticSearch
	 */
	@PostMapping(
			value = "/api/busquedaGlobal/buscar",
			produces = "application/json"
	)
	@ApiOperation(
			value= "Realiza una búsqueda global en ElasticSearch",
			authorizations= {@Authorization(value="Bearer")}
	)
	@ApiResponses({
	// The 200 entry names the response class so the generated docs show the result schema. The
	// error entries describe ArchiveElasticErrorResponse, which this class never builds itself.
	@ApiResponse(code = 200, message = "Peticion Ok",response =  BusquedaGlobalBuscarResponse.class, responseContainer = "Object"),
		@ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
		@ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
		@ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object")
	})
	public Mono<ResponseEntity<BusquedaGlobalBuscarResponse>> buscar(
			@RequestBody(required = true) BusquedaGlobalBuscarRequest request
	) throws BusquedaGlobalBuscarException
	{
		// Spring rejects a request without a body before this line because of required = true. The
		// search runs here, on the request thread.
		BusquedaGlobalBuscarResponse result = service.buscar(request, repository);
	
		// A null result still produces a 200 with an empty body, since Mono.just receives the
		// non-null ResponseEntity wrapping it.
		return Mono.just(ResponseEntity.ok(result));
	}
}
