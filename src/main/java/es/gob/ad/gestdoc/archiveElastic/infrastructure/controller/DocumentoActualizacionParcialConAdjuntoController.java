/*
 * Handles a POST that updates part of an already indexed document using an attachment. Spring
 * binds the JSON body to the request, and the handler passes it with the injected DAO to the
 * partial-update service. An empty 200 is answered when the service returns normally. All the work
 * happens synchronously before the Mono is built, so a
 * DocumentoActualizacionParcialConAdjuntoException is thrown out of the handler itself rather than
 * emitted later through the reactive pipeline.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.DocumentoActualizacionParcialConAdjuntoService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.dto.request.DocumentoActualizacionParcialConAdjuntoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.exception.DocumentoActualizacionParcialConAdjuntoException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.DocumentoActualizacionParcialConAdjuntoDAO;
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
public class DocumentoActualizacionParcialConAdjuntoController {

	/** The logger. */
	private static final Logger logger = LoggerFactory.getLogger(DocumentoActualizacionParcialConAdjuntoController.class);

	@Autowired
	private DocumentoActualizacionParcialConAdjuntoService service;

	/**
	 * The concrete DAO travels into the service as an argument on each call, so the service holds
	 * no repository of its own.
	 */
	@Autowired
	private DocumentoActualizacionParcialConAdjuntoDAO repository;

	/**
	 * Actualiza los datos del documento indicado al indice de ElasticSearch
	 */
	@PostMapping(value = "/api/documentos/actualizacionParcial/conAdjunto", produces = "application/json")
	@ApiOperation(

		value = "Actualiza el documento ya indexado en ElasticSearch con el contenido comunicado",

		authorizations = { @Authorization(value = "Bearer") })

	@ApiResponses({ 
		// Only the status codes are documented here. No exception-to-status mapping or Bearer
		// token check exists in this class.
		@ApiResponse(code = 200, message = "Peticion Ok"),
		@ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
		@ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
		@ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object") })

	public Mono<ResponseEntity> actualizacionParcialConAdjunto(@RequestBody(required = true) DocumentoActualizacionParcialConAdjuntoRequest request)
			throws DocumentoActualizacionParcialConAdjuntoException 
	{
		// Requests without a body are refused by Spring before this point, because of required =
		// true. The service's return value, if any, is ignored.
		service.actualizacionParcialConAdjunto(request, repository);

		// Returns status 200 with no body. Reaching this line is the only success signal, since
		// the update has already completed.
		return Mono.just(new ResponseEntity(HttpStatus.OK));
	}
}
