package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.utils;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * <p>Clase que proporciona utilidades para recuperar el &uacute;nico contexto de la aplicación.</p> 
 * 
 */
@Component
public class ApplicationContextUtils {
	
	/**Instancia única de la clase.*/
	private static ApplicationContextUtils instance;
	
	@Autowired
	private ApplicationContext applicationContext;
	
	/**
	 * <p>Metodo que registra la instancia única de la clase.</p>
	 */
	@PostConstruct
	public void registerInstance() {		
		// Static handle so code outside Spring can reach beans. If several instances are created,
		// the last one initialised wins.
		instance = this;
	}
	
	/**
	 * <p>Recupera una instancia del bean del tipo indicado desde el contexto de la aplicación.</p>
	 * @param clazz tipo del bean a recuperar.
	 * @return el bean del tipo indicado.
	 */
	public static <T> T getBean(Class<T> clazz) {		
		// Throws NullPointerException if called before this bean's @PostConstruct has run.
		return instance.applicationContext.getBean(clazz);
	}
}
