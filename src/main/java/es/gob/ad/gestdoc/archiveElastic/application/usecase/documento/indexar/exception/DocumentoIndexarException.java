package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

/**
 * <p>
 * Clase Documento indexar exception.
 */
public class DocumentoIndexarException extends ArchiveElasticException {

	/**
	 * Fixed serial version keeps serialized instances readable across builds; changing it breaks
	 * deserialization of ones already stored.
	 */
	private static final long serialVersionUID = 5149659455674056565L;

	/**
	 * Instantiates a new documento indexar exception.
	 *
	 * @param messageSource the message source
	 * @param code the code
	 * @param args the args
	 * @param detailedMessage the detailed message
	 */
	public DocumentoIndexarException(MessageSource messageSource, String code, Object[] args, String detailedMessage) {
		// Passes everything to ArchiveElasticException unchanged; message lookup happens there.
		super(messageSource, code, args, detailedMessage);
	}
	
	/**
	 * Instantiates a new documento indexar exception.
	 *
	 * @param key the key
	 * @param messageArguments the message arguments
	 */
	public DocumentoIndexarException(String key, Object[] messageArguments) {
		// Key and arguments are forwarded as given.
		super(key, messageArguments);
	}
}
