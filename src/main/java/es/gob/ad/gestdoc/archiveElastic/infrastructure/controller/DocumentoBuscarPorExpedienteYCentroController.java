/*
 * Serves POST requests that list documents for a given case file (expediente) and centre. It binds
 * the JSON body to a request object and calls the dedicated service with that request and an
 * injected repository. The returned response is wrapped in a 200 entity and then in a Mono. The
 * order is fixed: the service must complete before the entity is built, so any failure ends the
 * request before a response object is created. Both dependencies come from Spring field injection,
 * so the controller must be created by the container for the handler to work.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.DocumentoBuscarPorExpedienteYCentroService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.dto.request.DocumentoBuscarPorExpedienteYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.dto.response.DocumentoBuscarPorExpedienteYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.exception.DocumentoBuscarPorExpedienteYCentroException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.DocumentoBuscarPorExpedienteYCentroDAO;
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

/**
 * - Controlador.
 * 
 *
 */
@RestController
public class DocumentoBuscarPorExpedienteYCentroController {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorExpedienteYCentroController.class);
	
	/**
	 * Service that performs the case-file-and-centre lookup. It gets the repository as a parameter
	 * on each call.
	 */
	@Autowired
	private DocumentoBuscarPorExpedienteYCentroService service;
	
	/**
	 * Data-access object that this controller owns through injection and lends to the service per
	 * request. Replacing this bean changes the data source used for the search.
	 */
	@Autowired
	private DocumentoBuscarPorExpedienteYCentroDAO repository;
	
	/**
	 * - Endpoint.
	 * 
	 * @param request
	 * @return ResponseEntity<T>
	 * @throws DocumentoBuscarPorExpedienteYCentroException 
	 */
	@PostMapping(value = "/api/documentos/buscar/porExpedienteYCentro", produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "Busca documentos según los parámetros especificados", authorizations = {@Authorization(value = "Bearer")})
	@ApiResponses(value = {
            @ApiResponse(code = 200, message = "Peticion Ok", response = DocumentoBuscarPorExpedienteYCentroResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object")})
	public Mono<ResponseEntity<DocumentoBuscarPorExpedienteYCentroResponse>> documentoBuscarPorExpedienteYCentro(
			@RequestBody(required = true) DocumentoBuscarPorExpedienteYCentroRequest request) throws DocumentoBuscarPorExpedienteYCentroException {

		// Executes the lookup immediately on the request thread. A thrown
		// DocumentoBuscarPorExpedienteYCentroException propagates out of the handler unwrapped,
		// not as a Mono error.
		final DocumentoBuscarPorExpedienteYCentroResponse result = service.buscarPorExpedienteYCentro(request, repository);
		
		// Packs the completed result into a 200 OK response. Because the value is computed before
		// this line, the Mono only emits it and does no further work.
		return Mono.just(ResponseEntity.ok(result));
	}
}
