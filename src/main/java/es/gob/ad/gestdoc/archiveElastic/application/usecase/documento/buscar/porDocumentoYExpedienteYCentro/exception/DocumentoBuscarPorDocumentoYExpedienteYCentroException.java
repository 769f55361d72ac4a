/*
 * Signals a failure of the search by document, expedient and archive center. Both constructors
 * pass their arguments unchanged to ArchiveElasticException. The fixed serialVersionUID keeps
 * serialized instances readable while this class changes.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

/**
 * Excepción lanzada cuando ocurre un error al buscar un documento por documento, expediente y centro de archivo.
 */
public class DocumentoBuscarPorDocumentoYExpedienteYCentroException extends ArchiveElasticException {

	private static final long serialVersionUID = 3719203849602761945L;

	public DocumentoBuscarPorDocumentoYExpedienteYCentroException(MessageSource messageSource, String code, Object[] args, String detailedMessage) {
		super(messageSource, code, args, detailedMessage);
	}

	public DocumentoBuscarPorDocumentoYExpedienteYCentroException(String code, Object[] args) {
		super(code, args);
	}
}
