/*
 * Exposes index regeneration as a POST endpoint. Spring binds the JSON body to the request, and
 * the handler passes it with the injected DAO to the regeneration service. The service's response
 * is wrapped in a 200 reply. The service call runs synchronously inside the handler, before any
 * Mono exists, so the work and any AdminIndexRegenerateException happen on the request thread
 * rather than at subscription.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.AdminIndexRegenerateService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.request.AdminIndexRegenerateRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.response.AdminIndexRegenerateResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.exception.AdminIndexRegenerateException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.AdminIndexRegenerateDAO;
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

import springfox.documentation.annotations.ApiIgnore;

@RestController
@ApiIgnore
public class AdminIndexRegenerateController {
	
	/** The logger. */
	private static final Logger logger = LoggerFactory.getLogger(AdminIndexRegenerateController.class);
	
	@Autowired
	private AdminIndexRegenerateService service;
	
	/**
	 * Injected as the concrete DAO and handed to the service on every call. The service receives
	 * its repository as an argument instead of holding one.
	 */
	@Autowired
	private AdminIndexRegenerateDAO repository;
	
	
	/**
	 * Regenera el indice comunicado de ElasticSearch
	 */
	@PostMapping(
			value = "/api/admin/index/regenerate",
			produces = "application/json"
	)
	@ApiOperation(
			value= "Regenera el índice comunicado de ElasticSearch. Si existe y tiene datos se borra todo",
			authorizations= {@Authorization(value="Bearer")}
	)
	@ApiResponses({
	// These entries only document the contract. Nothing in this class maps exceptions to 400, 404
	// or 417, and the Bearer authorization is declared but never checked here.
	@ApiResponse(code = 200, message = "Peticion Ok"),
		@ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response =ArchiveElasticErrorResponse.class ,responseContainer = "Object" ),
		@ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response =ArchiveElasticErrorResponse.class ,responseContainer = "Object"),
		@ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response =ArchiveElasticErrorResponse.class ,responseContainer = "Object")
	})
	public Mono<ResponseEntity<AdminIndexRegenerateResponse>> adminIndexRegenerate(
			@RequestBody(required = true) AdminIndexRegenerateRequest request
	) throws AdminIndexRegenerateException
	{
		// A missing body never gets this far, because required = true makes Spring reject the
		// request first.
		AdminIndexRegenerateResponse response = service.regenerarIndice(request, repository);
	
		// Mono.just takes the already built ResponseEntity, so a null service response still
		// yields a 200 with an empty body rather than a null inside the Mono.
		return Mono.just(ResponseEntity.ok(response));
	}
}
