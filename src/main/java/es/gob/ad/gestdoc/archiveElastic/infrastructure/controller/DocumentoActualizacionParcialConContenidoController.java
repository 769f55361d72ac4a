/*
 * Handles a POST that updates an already indexed document with content supplied in the request.
 * The JSON body is bound, then passed with the injected DAO to the partial-update service. A
 * bodiless 200 is returned when the call finishes without throwing. The update runs synchronously
 * inside the handler before the Mono exists, so the caller sees a
 * DocumentoActualizacionParcialConContenidoException as a thrown exception, and nothing is
 * deferred until subscription.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.DocumentoActualizacionParcialConContenidoService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.dto.request.DocumentoActualizacionParcialConContenidoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.exception.DocumentoActualizacionParcialConContenidoException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.DocumentoActualizacionParcialConContenidoDAO;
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
public class DocumentoActualizacionParcialConContenidoController {

	/** The logger. */
	private static final Logger logger = LoggerFactory.getLogger(DocumentoActualizacionParcialConContenidoController.class);

	@Autowired
	private DocumentoActualizacionParcialConContenidoService service;

	/**
	 * Injected as the concrete DAO class and handed to the service per request, which keeps the
	 * choice of repository in this controller.
	 */
	@Autowired
	private DocumentoActualizacionParcialConContenidoDAO repository;

	/**
	 * Actualiza los datos el documento indicado en el indice de ElasticSearch con
	 * el contenido comunicado.
	 */
	@PostMapping(value = "/api/documentos/actualizacionParcial/conContenido", produces = "application/json")
	@ApiOperation(

		value = "Actualiza el documento ya indexado en ElasticSearch con el contenido comunicado",

		authorizations = { @Authorization(value = "Bearer") })

	@ApiResponses({ 
		// These annotations feed the generated API docs only. This class neither turns exceptions
		// into 400, 404 or 417 nor validates the declared Bearer authorization.
		@ApiResponse(code = 200, message = "Peticion Ok"),
		@ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
		@ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
		@ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object") })

	public Mono<ResponseEntity> actualizacionParcialConContenido(@RequestBody(required = true) DocumentoActualizacionParcialConContenidoRequest request)
			throws DocumentoActualizacionParcialConContenidoException 
	{
		// With required = true, a request lacking a body is rejected by Spring before this call.
		// Anything the service returns is discarded.
		service.actualizacionParcialConContenido(request, repository);

		// A status-only ResponseEntity yields 200 with an empty body. The Mono merely wraps an
		// outcome already reached on the request thread.
		return Mono.just(new ResponseEntity(HttpStatus.OK));
	}
}
