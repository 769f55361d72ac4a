/*
 * Exception type with no state of its own. Each constructor passes its arguments unchanged to
 * ArchiveElasticException: one takes a MessageSource and default message, the other takes only a
 * code and parameters.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

public class DocExpActualizacionMasivaException extends ArchiveElasticException {

	/**
	 * This is a fixed value, so serialized instances stay readable as long as it is unchanged.
	 */
	private static final long serialVersionUID = -5873319463656768537L;

	public DocExpActualizacionMasivaException(MessageSource messageSource, String code, Object[] params, String defaultMessage) {
		super(messageSource, code, params, defaultMessage);
	}

	public DocExpActualizacionMasivaException(String code, Object[] params) {
		super(code, params);
	}
}
