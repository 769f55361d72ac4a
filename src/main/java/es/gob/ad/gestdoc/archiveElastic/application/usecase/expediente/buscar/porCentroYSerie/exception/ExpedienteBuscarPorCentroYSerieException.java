package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

/**
 * ExpedienteBuscarPorCentroYSerieException
 */
public class ExpedienteBuscarPorCentroYSerieException extends ArchiveElasticException {

	/**
	 * Fixed serial version keeps serialized instances readable across builds; changing it breaks
	 * deserialization of ones already stored.
	 */
	private static final long serialVersionUID = 6156216366602521915L;

	/**
	 * Instantiates a new expediente buscar exception.
	 *
	 * @param messageSource the message source
	 * @param code the code
	 * @param args the args
	 * @param detailedMessage the detailed message
	 */
	public ExpedienteBuscarPorCentroYSerieException(MessageSource messageSource, String code, Object[] args, String detailedMessage) {
		// Passes everything to ArchiveElasticException unchanged; message lookup happens there.
		super(messageSource, code, args, detailedMessage);
	}
	
	/**
	 * Instantiates a new expediente buscar exception.
	 *
	 * @param key the key
	 * @param messageArguments the message arguments
	 */
	public ExpedienteBuscarPorCentroYSerieException(String key, Object[] messageArguments) {
		// Key and arguments are forwarded to the base class exactly as given.
		super(key, messageArguments);
	}
}
