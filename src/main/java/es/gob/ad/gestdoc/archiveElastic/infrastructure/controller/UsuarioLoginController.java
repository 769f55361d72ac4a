/*
 * Exposes a POST endpoint that logs in an application or user. It passes the login request and the
 * injected DAO to the service's authentication method and returns its response as a 200 JSON body.
 * Unlike the other endpoints, this handler is not reactive: it returns a ResponseEntity directly
 * instead of a Mono. A UsuarioLoginException from the service propagates out of the method, so no
 * 200 is built on failure. CrossOrigin with no arguments lets browsers call this endpoint from
 * other origins under Spring's default CORS settings.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.UsuarioLoginService;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.dto.request.UsuarioLoginRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.dto.response.UsuarioLoginResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.exception.UsuarioLoginException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.database.repository.appImpl.UsuarioLoginDAO;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.response.ArchiveElasticErrorResponse;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin
public class UsuarioLoginController {

	/**
	 * Constant attribute logger.
	 */
	private static final Logger logger = LoggerFactory.getLogger(UsuarioLoginController.class);
	
	/**
	 * Attribute messageSource. MessageSource
	 */
	@Autowired
	private MessageSource messageSource;
	
	/**
	 * Attribute UsuarioLoginService. UsuarioLoginService
	 */
	@Autowired
	private UsuarioLoginService usuarioLoginService;
	
	/**
	 * Attribute usuarioLoginDAO. UsuarioLoginDAO
	 */
	@Autowired
	private UsuarioLoginDAO usuarioLoginDAO;
	
	
	
	
	/**
	 * No Bearer authorization is declared in this ApiOperation, unlike the other endpoints, since
	 * this is the call a client makes to log in.
	 */
	@PostMapping(value = "/api/usuario/login", produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiOperation(value = "Realiza el login de la aplicación/usuario")
	@ApiResponses(value = {
			@ApiResponse(code = 200, message = "Peticion Ok", response = UsuarioLoginResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 400, message = "Errores debido a peticion mal formada", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 404, message = "Error acceso a recurso que no existe", response = ArchiveElasticErrorResponse.class, responseContainer = "Object"),
			@ApiResponse(code = 417, message = "Errores en la ejecución de la operación", response = ArchiveElasticErrorResponse.class, responseContainer = "Object") })
	public ResponseEntity<UsuarioLoginResponse> usuarioLogin(@RequestBody UsuarioLoginRequest usuarioLoginRequest) throws UsuarioLoginException {
		// Logs only the method name; no request fields are written to the log.
		logger.info("UsuarioLoginController.usuarioLogin");
		// Authentication runs synchronously through the DAO given as an argument, and its response
		// becomes the body of the 200 reply.
		return ResponseEntity.ok( usuarioLoginService.autenticarUsuario(usuarioLoginRequest, usuarioLoginDAO) );
	}
	
	
	
	
	
}
