/*
 * Checks an index-regeneration request and hands it to the injected IAdminIndexRegeneration. Any
 * failure becomes an AdminIndexRegenerateException, whose message code from ArchiveElasticMessages
 * is resolved through MessageSource. A null or empty index name ends early with a response that
 * carries an error text, not an exception.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.admin.IAdminIndexRegenerateDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.request.AdminIndexRegenerateRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.response.AdminIndexRegenerateResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.exception.AdminIndexRegenerateException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IAdminIndexRegeneration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

@Repository
public class AdminIndexRegenerateDAO implements IAdminIndexRegenerateDAO {

    private static final Logger logger = LoggerFactory.getLogger(AdminIndexRegenerateDAO.class);

    @Autowired
    private MessageSource messageSource;

    @Autowired
    private IAdminIndexRegeneration repository;

    @Override
    public AdminIndexRegenerateResponse regenerarIndice(AdminIndexRegenerateRequest params)
            throws AdminIndexRegenerateException {

        try {
            // A name made only of spaces passes this check and reaches the repository. A null
            // params throws inside the try and is reported under OPERATION_ERROR.
            if (params.getIndexName() == null || params.getIndexName().isEmpty()) {
                return new AdminIndexRegenerateResponse("Debe indicar un índice");
            }
            return repository.regenerarIndice(params);
        } catch (DataAccessResourceFailureException e) {
            // Connection-resource failures map to CONNECTION_ELASTICSEARCH_OUT. This catch has to
            // come before the general one, because Java rejects a catch for a subtype placed after
            // its supertype.
            logger.error("AdminIndexRegenerateDAO.regenerarIndice.DataAccessResourceFailureException: {}", e.getMessage());
            throw new AdminIndexRegenerateException(messageSource,
                    ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
        }
        catch (Exception e) {
            logger.error("AdminIndexRegenerateDAO.regenerarIndice.Exception: "+e.getMessage());
            // An AdminIndexRegenerateException thrown by the repository is also caught here and
            // rewrapped. When the cause has no message, its canonical class name is used, so a
            // bare IllegalStateException yields java.lang.IllegalStateException.
            throw new AdminIndexRegenerateException(messageSource,
                    ArchiveElasticMessages.OPERATION_ERROR.code, null, e.getMessage()!=null?e.getMessage():e.getClass().getCanonicalName());
        }
    }
}
