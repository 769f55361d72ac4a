package es.gob.ad.gestdoc.archiveElastic.domain.exception;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.utils.ApplicationContextUtils;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.utils.ArchiveElasticMessageHelper;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * The user-facing text is resolved once, in the constructor. getMessage returns that stored text,
 * and code keeps the key it came from.
 */
public class ArchiveElasticException extends Exception {

	private static final long serialVersionUID = 4856848705810208526L;
	public static final String ERROR_MESSAGE_NOT_FOUND = "Error recuperando el mensaje a mostrar: ";
	protected final String code;

	private String message;
	private Object[] args;
	private String[] paramValues;
	
	protected String detailedMessage;
	/**
	 * Instantiates a new ArchiveElastic exception. 
	 * Este constructor se empleara para las excepciones generadas en el servidor 
	 * 
	 * 
	 * @param code
	 * @param paramValues
	 */
	public ArchiveElasticException(String code, String... paramValues) {
		
		// El mensaje se resuelve con el helper obtenido del contexto de Spring
		this.message = ApplicationContextUtils.getBean(ArchiveElasticMessageHelper.class).getMessage(code, paramValues);
		// This constructor fills paramValues and leaves args null.
		this.code = code;
		setParamValues(paramValues);
		
	}
	
	/**
	 * Instantiates a new ArchiveElastic exception.
	 *
	 * @param code        the code
	 * @param args        the args
	 */
	public ArchiveElasticException(String code, Object[] args) {
		// Constructors that take Object[] fill args and leave paramValues null.
		this.message = ApplicationContextUtils.getBean(ArchiveElasticMessageHelper.class).getMessage(code, args);
		this.code = code;
		this.args = args;
	}

	/**
	 * Instantiates a new ArchiveElastic exception.
	 *
	 * @param code        the code
	 * @param args        the args
	 * @param ex          the ex
	 */
	public ArchiveElasticException(String code, Object[] args, Exception ex) {
		this.message = ApplicationContextUtils.getBean(ArchiveElasticMessageHelper.class).getMessage(code, args);
		this.code = code;
		this.args = args;
		// ex must not be null. detailedMessage stays null when ex carries no message.
		this.detailedMessage = ex.getMessage();
	}

	/**
	 * Instantiates a new ArchiveElastic exception.
	 *
	 * @param messageSource the message source
	 * @param code        the code
	 * @param args        the args
	 * @param errorDetail the error detail
	 */
	public ArchiveElasticException(MessageSource messageSource, String code, Object[] args, String errorDetail) {
		// Unlike the helper-based constructors, the key gets the "error." prefix. For example,
		// code "E01" looks up "error.E01".
		this.message = messageSource.getMessage("error." + code, args, LocaleContextHolder.getLocale());

		this.code = code;
		this.args = args;
		// A null detail becomes "", so this path never leaves detailedMessage null.
		this.detailedMessage = errorDetail != null ? errorDetail : "";
	}


	
	
	/**
	 * Gets the code.
	 *
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/* (non-Javadoc)
	 * @see java.lang.Throwable#getMessage()
	 */
	@Override
	public String getMessage() {
		return message;
	}

	/**
	 * Gets the detailed message.
	 *
	 * @return the detailed message
	 */
	public String getDetailedMessage() {
		return detailedMessage;
	}
	
	/**
	 * Obtiene los argumentos para i18n
	 * 
	 * @return los argumentos
	 */
	public Object[] getArgs() {
		// Returns the stored array itself, so changes made by callers show through.
		return args;
	}

	public String[] getParamValues() {
		return paramValues;
	}

	public void setParamValues(String[] paramValues) {
		this.paramValues = paramValues;
	}

	
	

}
