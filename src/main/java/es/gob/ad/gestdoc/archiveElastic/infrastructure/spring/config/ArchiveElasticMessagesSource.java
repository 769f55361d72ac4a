package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.config;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.stereotype.Component;

/**
 * <p>Clase que gestiona las propiedades de mensajes locales que se muestran al usuario en caso de error.</p>
 *
 */
@Component
public class ArchiveElasticMessagesSource {

    /**
     * <p>Crea un recurso que carga los mensajes locales.</p>
     * @return mensajes locales
     */
    @Bean
    public MessageSource messageSource() {
        // Crea el message resolver e indica los mensajes a usar
        final ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
        // Resolves messages_utf8/messages_<locale>.properties on the classpath, falling back to
        // messages.properties when no locale file exists.
        messageSource.setBasename("classpath:messages_utf8/messages");
        // The files are read as UTF-8 instead of the ISO-8859-1 default for properties files.
        messageSource.setDefaultEncoding("UTF-8");
        return messageSource;
    }

}
