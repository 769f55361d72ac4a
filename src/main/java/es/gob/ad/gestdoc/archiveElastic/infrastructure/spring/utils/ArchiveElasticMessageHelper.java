package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.utils;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.springframework.validation.FieldError;

/**
 * <p>Clase que recobe el origen de los mensajes de datos respecto al idioma de serivdor.</p>
 * 
 */
@Component
public class ArchiveElasticMessageHelper {
	
	/**Mensaje de error del servicio. */
	public static final String ERROR_MESSAGE_NOT_FOUND = "Error recuperando el mensaje a mostrar: ";

	/** Logger.*/
	private static final Logger logger= LoggerFactory.getLogger(ArchiveElasticMessageHelper.class);
	
	/**Instancia singleton para no tener depedencia con Spring.*/
	private static ArchiveElasticMessageHelper instance;
	
	/**Atributo que recupera el error del servicio.**/
	@Autowired
	private MessageSource messageSource;
	
	/**
	 * <p>Método de inicialización que registra la instancia del Helper.</p>
	 * */
	@PostConstruct
	private void init(){
		logger.info("Iniciando ArchiveElasticMessageHelper...");
		// Until this runs, getInstance() returns null, so static callers must not run before the
		// context is up.
		instance=this;
	}
	
	/**
	 * <p>Recupera el mensaje parametrizado.</p>
	 * @param codigo C&oacute;digo de mensaje a recuperar.
	 * @param parametros Par&aacute;metros del mensaje.
	 * @return mensaje recuperado.
	 */
	public String getMessage(String codigo, Object[] parametros) {
		// Passing a default message means an unknown code never throws. The caller gets
		// ERROR_MESSAGE_NOT_FOUND followed by the code instead.
		return messageSource.getMessage(codigo, parametros, ERROR_MESSAGE_NOT_FOUND + codigo,
				LocaleContextHolder.getLocale());
	}

	/**
	 * <p>Recupera el mensaje a partir de su c&oacute;digo con par&aacute;metros a sustituir.</p>
	 * @param codigo the codigo
	 * @param parametros the parametros
	 * @return the message and replace params
	 */
	public String getMessageAndReplaceParams(String codigo, Object... parametros) {
		// Varargs form of getMessage. Calling it with only the code passes an empty argument
		// array.
		return getMessage(codigo, parametros);
	}
	
	/**
	 * <p>Recupera el mensaje a partir de su c&oacute;digo.</p>
	 * @param codigo C&oacute;digo del mensaje a recuperar.
	 * @return Mensaje recuperado.
	 */
	public String getMessage(String codigo) {
		return messageSource.getMessage(codigo, null, ERROR_MESSAGE_NOT_FOUND + codigo,
				LocaleContextHolder.getLocale());
	}
		
	/**
	 * <p>Recupera el mensaje asociado al fieldError indicado.</p>
	 * @param fieldError the field error
	 * @return the message
	 */
	public String getMessage(FieldError fieldError) {
		// This overload has no fallback text. It throws NoSuchMessageException when none of the
		// field error's codes resolve and the error carries no default message.
		return messageSource.getMessage(fieldError, LocaleContextHolder.getLocale());
	}

	/**
	 * <p>Devuelve la instancia singleton para no depender de Spring.</p>
	 * @return The instance of the Manager.
	 */
	public static ArchiveElasticMessageHelper getInstance() {
		return instance;
	}	
}
