package es.gob.ad.gestdoc.archiveElastic.infrastructure.response;

import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import io.swagger.annotations.ApiModelProperty;

import org.hibernate.exception.ConstraintViolationException;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * <p>
 * Clase que gestiona errores en el servicio.
 */
public class ArchiveElasticErrorResponse {

	/**
	 * Atributo que contiene el c&oacute;digo de error que se muestra usuario en
	 * caso de error
	 */
	@ApiModelProperty(notes = "Codigo de respuesta de error", position = 0)
	private String code;

	/**
	 * Atributo que contiene el mensaje de error que se muestra usuario en caso
	 * de error
	 */
	@ApiModelProperty(notes = "Mensaje de respuesta de error", position = 1)
	private String message;

	/**
	 * Atributo que contiene el mensaje detallado del error
	 */
	@ApiModelProperty(notes = "Detalles de mensaje de respuesta de error", position = 2)
	private String detailedMessage;

	/**
	 * Recupera el c&oacute;digo de error que se muestra usuario en caso de
	 * error
	 * 
	 * @return code C&oacute;digo de error que se muestra usuario en caso de
	 *         error
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Recupera el mensaje de error
	 * 
	 * @return mensaje de error
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Recupera los detalles del error
	 * 
	 * @return detalles del error
	 */
	public String getDetailedMessage() {
		return detailedMessage;
	}

	/**
	 * Constructor a partir de una excepci&oacute;n de negocio.
	 * @param exc Excepci&oacute;n de negocio
	 */
	public ArchiveElasticErrorResponse(ArchiveElasticException exc) {
		// Copies the business exception as is, with no message lookup.
		this.code = exc.getCode();
		this.message = exc.getMessage();
		this.detailedMessage = exc.getDetailedMessage();
	}

	/**
	 * Constructor a partir de una excepci&oacute;n gen&eacute;rica.
	 * @param exc Excepci&oacute;n gen&eacute;rica
	 * @param messageSource Contenedor de literales
	 */
	public ArchiveElasticErrorResponse(Exception exc, MessageSource messageSource) {
		// The text is looked up under the key "error." plus the code, in the current request's
		// locale. A key missing from every bundle throws NoSuchMessageException, so no response is
		// built.
		this.message = messageSource.getMessage("error." + ArchiveElasticMessages.GENERAL_ERROR_REQUEST.code,
				null, LocaleContextHolder.getLocale());
		this.code = ArchiveElasticMessages.GENERAL_ERROR_REQUEST.code;
		// The user-facing message stays generic, and the exception's own text, which may be null,
		// goes only into the detail.
		this.detailedMessage = exc.getMessage();
	}

	/**
	 * Constructor a partir de la excepci&oacute;n por error de hibernate.
	 * 
	 * @param exc excepci&oacute;n por error de hibernate
	 * @param messageSource Contenedor de literales
	 */
	public ArchiveElasticErrorResponse(ConstraintViolationException exc, MessageSource messageSource) {
		this.message = messageSource.getMessage("error." + ArchiveElasticMessages.GENERAL_ERROR_RESPONSE.code,
				null, LocaleContextHolder.getLocale());
		this.code = ArchiveElasticMessages.GENERAL_ERROR_RESPONSE.code;
		// Keeps the trimmed text between the first and second colon. For example, "could not
		// execute: duplicate key: row 3" gives "duplicate key". A message with no colon, or none at
		// all, is kept as it is.
		String[] partes = String.valueOf(exc.getMessage()).split("\\:");
		this.detailedMessage = partes.length > 1 ? partes[1].trim() : exc.getMessage();
	}

}
