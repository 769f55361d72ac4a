/*
 * Exception type for index regeneration failures; both constructors pass their arguments unchanged
 * to ArchiveElasticException, one with a MessageSource, code, parameters and error text, the other
 * with a message string and parameters.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

public class AdminIndexRegenerateException extends ArchiveElasticException {
    private static final long serialVersionUID = -6337329985914212055L;

    public AdminIndexRegenerateException(MessageSource messageSource, String code, Object[] messageParam, String error) {
        super(messageSource, code, messageParam, error);
    }

    public AdminIndexRegenerateException(String errorLocalizado, Object[] messageParam) {
        super(errorLocalizado, messageParam);
    }
}
