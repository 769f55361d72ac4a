/*
 * Runs a global search through the injected IBusquedaGlobalBuscarElasticOperations. The result is
 * wrapped in a BusquedaGlobalBuscarResponse that also echoes the original request. Failures become
 * BusquedaGlobalBuscarException: connection-resource failures use CONNECTION_ELASTICSEARCH_OUT and
 * everything else uses OPERATION_ERROR, both resolved through MessageSource.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.busquedaGlobal.IBusquedaGlobalBuscarDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.request.BusquedaGlobalBuscarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.response.BusquedaGlobalBuscarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.exception.BusquedaGlobalBuscarException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IBusquedaGlobalBuscarElasticOperations;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

@Repository
public class BusquedaGlobalBuscarDAO implements IBusquedaGlobalBuscarDAO {

    private static final Logger logger = LoggerFactory.getLogger(BusquedaGlobalBuscarDAO.class);

    @Autowired
    private MessageSource messageSource;

    @Autowired
    private IBusquedaGlobalBuscarElasticOperations repository;

    @Override
    public BusquedaGlobalBuscarResponse buscar(BusquedaGlobalBuscarRequest params) throws BusquedaGlobalBuscarException {

        try {
            BusquedaGlobalBuscarResponse response = new BusquedaGlobalBuscarResponse();
            // The request is stored before the search runs, but if the search throws, this partly
            // built response is dropped.
            response.setRequest(params);
            // The search result is set as-is, with no null check, so the response can carry
            // whatever the operations layer returns.
            response.setResponse(repository.busquedaGlobalBuscar(params));
            return response;
        } catch (DataAccessResourceFailureException e) {
            // This catch must precede the general Exception catch; Java rejects the reverse order,
            // since this type is a subclass of Exception.
            logger.error("BusquedaGlobalBuscarDAO.buscar.DataAccessResourceFailureException: {}", e.getMessage());
            throw new BusquedaGlobalBuscarException(messageSource,
                    ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
        }
        catch (Exception e) {
            logger.error("BusquedaGlobalBuscarDAO.buscar.Exception: "+e.getMessage());
            // A BusquedaGlobalBuscarException raised below is caught here and rewrapped as
            // OPERATION_ERROR. A cause without a message falls back to its canonical class name,
            // so a bare NullPointerException gives java.lang.NullPointerException.
            throw new BusquedaGlobalBuscarException(messageSource,
                    ArchiveElasticMessages.OPERATION_ERROR.code, null, e.getMessage()!=null?e.getMessage():e.getClass().getCanonicalName());
        }
    }
}
