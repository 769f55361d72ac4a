/*
 * Signals a failure in the lookup by Elasticsearch id. Both constructors pass their arguments
 * unchanged to ArchiveElasticException, and the fixed serialVersionUID keeps serialized instances
 * compatible as this class changes.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

/**
 * Excepción lanzada cuando ocurre un error al buscar un documento por su identificador en el índice.
 */
public class DocumentoBuscarPorIndiceIdException extends ArchiveElasticException {

	private static final long serialVersionUID = 6652871094312788412L;

	public DocumentoBuscarPorIndiceIdException(MessageSource messageSource, String code, Object[] args, String detailedMessage) {
		super(messageSource, code, args, detailedMessage);
	}

	public DocumentoBuscarPorIndiceIdException(String code, Object[] args) {
		super(code, args);
	}
}
