/*
 * Checked exception for failed case-file deletions. Both constructors forward their arguments
 * unchanged to ArchiveElasticException: one adds a MessageSource and a default message, the other
 * takes only a message code and its arguments.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

public class ExpedienteEliminarException extends ArchiveElasticException {

	private static final long serialVersionUID = -6337329985914212055L;

	public ExpedienteEliminarException(MessageSource messageSource, String messageCode, Object[] messageArgs,
			String defaultMessage) {
		super(messageSource, messageCode, messageArgs, defaultMessage);
	}
	
	public ExpedienteEliminarException(String messageCode, Object[] messageArgs) {
		super(messageCode, messageArgs);
	}

}
