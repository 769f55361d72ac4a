/*
 * Signals a failure in the search by expedient and archive center. Both constructors hand their
 * arguments unchanged to ArchiveElasticException, and the fixed serialVersionUID keeps serialized
 * instances readable across changes to this class.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

/**
 * Excepción lanzada cuando ocurre un error al buscar documentos por expediente y centro de archivo.
 */
public class DocumentoBuscarPorExpedienteYCentroException extends ArchiveElasticException {

	private static final long serialVersionUID = -2276038465123794231L;

	public DocumentoBuscarPorExpedienteYCentroException(MessageSource messageSource, String code, Object[] args, String detailedMessage) {
		super(messageSource, code, args, detailedMessage);
	}

	public DocumentoBuscarPorExpedienteYCentroException(String code, Object[] args) {
		super(code, args);
	}
}
