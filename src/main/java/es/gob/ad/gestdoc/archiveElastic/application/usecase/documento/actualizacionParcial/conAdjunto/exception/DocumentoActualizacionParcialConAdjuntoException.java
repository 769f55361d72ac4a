/*
 * Exception type with no state of its own. Both constructors pass their arguments unchanged to
 * ArchiveElasticException, which does any message resolution, with or without a MessageSource.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

public class DocumentoActualizacionParcialConAdjuntoException extends ArchiveElasticException {

	/**
	 * This is a fixed value, so serialized instances stay compatible while it is unchanged.
	 */
	private static final long serialVersionUID = -6296217488385779317L;

	public DocumentoActualizacionParcialConAdjuntoException(MessageSource messageSource, final String code, final Object[] params, final String defaultMessage) {
		super(messageSource, code, params, defaultMessage);
	}

	public DocumentoActualizacionParcialConAdjuntoException(final String code, final Object[] params) {
		super(code, params);
	}

}
