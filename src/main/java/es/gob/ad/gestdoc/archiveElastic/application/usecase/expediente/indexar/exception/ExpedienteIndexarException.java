/*
 * Checked exception for failed case-file indexing. Both constructors forward unchanged to
 * ArchiveElasticException, one with a MessageSource and a default message, the other with only a
 * message code and its arguments.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

public class ExpedienteIndexarException extends ArchiveElasticException {

	private static final long serialVersionUID = -5873319463656768537L;

	public ExpedienteIndexarException(MessageSource messageSource, String messageCode, Object[] messageArgs,
			String defaultMessage) {
		super(messageSource, messageCode, messageArgs, defaultMessage);
	}
	
	public ExpedienteIndexarException(String messageCode, Object[] messageArgs) {
		super(messageCode, messageArgs);
	}

}
