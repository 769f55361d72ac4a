/*
 * Turns exceptions escaping the web controllers into ArchiveElasticErrorResponse bodies and picks
 * the HTTP status for each. The listed use-case exceptions get 417 Expectation Failed, any other
 * exception that reaches this class gets 400 Bad Request, and the Spring MVC exceptions handled by
 * the inherited ResponseEntityExceptionHandler methods keep Spring's chosen status but get the
 * same body type. Both handlers log the response message at info level before returning.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.exception;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.exception.AdminIndexRegenerateException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.exception.BusquedaGlobalBuscarException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.exception.DocumentoActualizacionParcialConAdjuntoException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.exception.DocumentoActualizacionParcialConContenidoException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.exception.DocumentoBuscarPorCentroYSerieException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.exception.DocumentoBuscarPorContenidoException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.exception.DocumentoBuscarPorDocumentoYCentroException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.exception.DocumentoBuscarPorDocumentoYExpedienteYCentroException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.exception.DocumentoBuscarPorExpedienteYCentroException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.exception.DocumentoBuscarPorIndiceIdException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.exception.DocumentoEliminarException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.exception.DocumentoIndexarException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.exception.ExpedienteBuscarPorCentroYSerieException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.exception.ExpedienteBuscarPorExpedienteYCentroException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.exception.ExpedienteEliminarException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.exception.ExpedienteIndexarException;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.exception.UsuarioLoginException;
import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.response.ArchiveElasticErrorResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

/**
 * Applies to all controllers. Extending ResponseEntityExceptionHandler brings in handlers for
 * standard Spring MVC exceptions, which all end in handleExceptionInternal below.
 */
@ControllerAdvice
public class ArchiveElasticControllerExceptionAdvice extends ResponseEntityExceptionHandler {

	private static final Logger loggerException = LogManager.getLogger(ArchiveElasticControllerExceptionAdvice.class);
	
	/**
	 * Used to resolve message text for exceptions that are not ArchiveElasticException; the
	 * use-case handler builds its response without it.
	 */
	@Autowired
	private MessageSource messageSource;
	
	/**
	 * Spring chooses the closest matching handler, so these types land here rather than in the
	 * Exception.class handler below. The parameter is typed as ArchiveElasticException, so each
	 * listed type must be assignable to it for Spring to pass it in.
	 */
	@ExceptionHandler({   
		AdminIndexRegenerateException.class
		, BusquedaGlobalBuscarException.class
		, DocumentoActualizacionParcialConAdjuntoException.class
		, DocumentoActualizacionParcialConContenidoException.class
		, DocumentoBuscarPorCentroYSerieException.class
		, DocumentoBuscarPorContenidoException.class
		, DocumentoBuscarPorDocumentoYCentroException.class
		, DocumentoBuscarPorDocumentoYExpedienteYCentroException.class
		, DocumentoBuscarPorExpedienteYCentroException.class
		, DocumentoBuscarPorIndiceIdException.class		
		, DocumentoEliminarException.class
		, DocumentoIndexarException.class
		, ExpedienteBuscarPorCentroYSerieException.class
		, ExpedienteBuscarPorExpedienteYCentroException.class
		, ExpedienteEliminarException.class
		, ExpedienteIndexarException.class
		, UsuarioLoginException.class
	    })
	public ResponseEntity<ArchiveElasticErrorResponse> handleEndpointException(ArchiveElasticException exc) {
		
		// Built from the exception alone, with no MessageSource, so the message comes from what
		// the exception already carries.
		ArchiveElasticErrorResponse response = new ArchiveElasticErrorResponse(exc);
		
		// Log key error returned
		loggerException.info(response.getMessage());
		
		// Every listed use-case failure, including a rejected login from UsuarioLoginDAO, is
		// reported as 417 rather than 4xx auth codes.
		return ResponseEntity.status(HttpStatus.EXPECTATION_FAILED).body(response);
	}

	
	/**
	 * Catch-all for exceptions that match no closer handler, either here or in the inherited
	 * Spring MVC handlers.
	 */
	@ExceptionHandler(Exception.class)
		public ResponseEntity<ArchiveElasticErrorResponse> handleRestException(Exception exc) {
		
		// Passing messageSource lets the response build its text from exceptions that carry no
		// application message code.
		ArchiveElasticErrorResponse response = new ArchiveElasticErrorResponse(exc, messageSource);
		
		// Log key error returned
		loggerException.info(response.getMessage());
		
		// Any unexpected failure, even a server-side one, is reported as 400.
		return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(response);
	}
	
	/**
	 * Single exit point for the inherited Spring MVC handlers; the status they chose is kept, and
	 * the body they passed in is ignored.
	 */
	@Override
	protected ResponseEntity<Object> handleExceptionInternal(Exception ex, @Nullable Object body,
			HttpHeaders headers, HttpStatus status, WebRequest request) {

		// Only a 500 exposes the exception as a request attribute; other statuses skip this step.
		if (HttpStatus.INTERNAL_SERVER_ERROR.equals(status)) {
			// Stores the exception under the standard servlet error attribute in request scope,
			// where later servlet error handling can read it.
			request.setAttribute("javax.servlet.error.exception", ex, WebRequest.SCOPE_REQUEST);
		}

		// Replace Spring's default body with the application's error response
		ArchiveElasticErrorResponse bodyOverrided = new ArchiveElasticErrorResponse(ex, messageSource);
		// Keeps Spring's headers and status but always sends the application error body.
		return new ResponseEntity(bodyOverrided, headers, status);
	}

}
