/*
 * Exception type for global search failures; both constructors pass their arguments unchanged to
 * ArchiveElasticException, one with a MessageSource, code, parameters and error text, the other
 * with a message string and parameters.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

public class BusquedaGlobalBuscarException extends ArchiveElasticException {
    private static final long serialVersionUID = 7233112430526189157L;

    public BusquedaGlobalBuscarException(MessageSource messageSource, String code, Object[] messageParam, String error) {
        super(messageSource, code, messageParam, error);
    }

    public BusquedaGlobalBuscarException(String errorLocalizado, Object[] messageParam) {
        super(errorLocalizado, messageParam);
    }
}
