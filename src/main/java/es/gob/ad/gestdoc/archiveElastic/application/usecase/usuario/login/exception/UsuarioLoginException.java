/*
 * Login-specific subtype of the shared exception that only forwards its two constructors, so all
 * message resolution happens in the parent.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

public class UsuarioLoginException extends ArchiveElasticException{

	private static final long serialVersionUID = -5144881646651400520L;

	/**
	 * The parent looks the text up in the given MessageSource under "error." plus the code, in the
	 * current locale, and stores a null detail as an empty string.
	 */
	public UsuarioLoginException(MessageSource messageSource, String code, Object[] args, String detailedMessage) {
		super(messageSource, code, args, detailedMessage);
	}

	/**
	 * Because args is an Object[], this call matches the parent's (String, Object[]) constructor.
	 * That constructor resolves the message through the helper bean taken from the Spring context
	 * and leaves paramValues null.
	 */
	public UsuarioLoginException(String code, Object[] args) {
		super(code, args);
	}	
}
