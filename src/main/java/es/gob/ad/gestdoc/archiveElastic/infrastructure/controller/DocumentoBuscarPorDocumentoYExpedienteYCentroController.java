/*
 * Offers a POST endpoint that searches documents by document, case file (expediente) and centre
 * together. The JSON request body is forwarded along with an injected repository to the matching
 * service, and its result is answered with a 200 status. The handler does no validation or mapping
 * of its own, beyond the required-body flag on the parameter. A request with no body is therefore
 * rejected by Spring before this method runs. The service executes eagerly while the handler
 * method runs, and the Mono returned is only a wrapper around a value that already exists.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.DocumentoBuscarPorDocumentoYExpedienteYCentroService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.dto.request.DocumentoBuscarPorDocumentoYExpedienteYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.dto.response.DocumentoBuscarPorDocumentoYExpedienteYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.exception.DocumentoBuscarPorDocumentoYExpedienteYCentroException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl.DocumentoBuscarPorDocumentoYExpedienteYCentroDAO;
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
public class DocumentoBuscarPorDocumentoYExpedienteYCentroController {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorDocumentoYExpedienteYCentroController.class);
	
	/**
	 * Service for the combined document, case-file and centre search. It receives the repository
	 * from this controller as a call argument rather than through the controller's own injection.
	 */
	@Autowired
	private DocumentoBuscarPorDocumentoYExpedienteYCentroService service;
	
	/**
	 * Repository bean handed to the service on each request. Every request uses this same
	 * instance, because the field is set once when the controller bean is created.
	 */
	@Autowired
	private DocumentoBuscarPorDocumentoYExpedienteYCentroDAO repository;
	
	/**
	 * - Endpoint.
	 * 
	 * @param request
	 * @return ResponseEntity<T>
	 * @throws DocumentoBuscarPorDocumentoYExpedienteYCentroException 
	 */
	@PostMapping(value = "/api/documentos/buscar/porDocumentoYExpedienteYCentro", produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "Busca documentos según los parámetros especificados", authorizations = {@Authorization(value = "Bearer")})
	@ApiResponses(value = {
            @ApiResponse(code = 200, message = "Peticion Ok", response = DocumentoBuscarPorDocumentoYExpedienteYCentroResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
            @ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object")})
	public Mono<ResponseEntity<DocumentoBuscarPorDocumentoYExpedienteYCentroResponse>> documentoBuscarPorDocumentoYExpedienteYCentro(
			@RequestBody(required = true) DocumentoBuscarPorDocumentoYExpedienteYCentroRequest request) throws DocumentoBuscarPorDocumentoYExpedienteYCentroException {

		// The search is evaluated here, before any reactive type is involved. If
		// DocumentoBuscarPorDocumentoYExpedienteYCentroException is thrown, control leaves the
		// method at this line and the return below never runs.
		final DocumentoBuscarPorDocumentoYExpedienteYCentroResponse result = service.buscarPorDocumentoYExpedienteYCentro(request, repository);
		
		// Mono.just takes the ready result, so subscribing to it does not call the service again.
		// The body is the service's response as returned, inside a 200 OK entity.
		return Mono.just(ResponseEntity.ok(result));
	}
}
