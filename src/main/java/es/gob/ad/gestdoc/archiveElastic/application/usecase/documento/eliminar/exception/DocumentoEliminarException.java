package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

/**
 * <p>
 * Clase Documento eliminar exception.
 */
public class DocumentoEliminarException extends ArchiveElasticException {

	/**
	 * Fixed serial version keeps serialized instances readable across builds; changing it breaks
	 * deserialization of ones already stored.
	 */
	private static final long serialVersionUID = -4731686947681636608L;

	/**
	 * Instantiates a new documento eliminar exception.
	 *
	 * @param messageSource the message source
	 * @param code the code
	 * @param args the args
	 * @param detailedMessage the detailed message
	 */
	public DocumentoEliminarException(MessageSource messageSource, String code, Object[] args, String detailedMessage) {
		// Passes everything to ArchiveElasticException unchanged; message lookup happens there.
		super(messageSource, code, args, detailedMessage);
	}
	
	/**
	 * Instantiates a new documento eliminar exception.
	 *
	 * @param key the key
	 * @param messageArguments the message arguments
	 */
	public DocumentoEliminarException(String key, Object[] messageArguments) {
		// Key and arguments are forwarded as given.
		super(key, messageArguments);
	}
}
