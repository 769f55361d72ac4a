/*
 * Deletes one stored expediente from Elasticsearch by id. It blocks until the reactive delete
 * completes and maps failures to ExpedienteEliminarException. A DataAccessResourceFailureException
 * uses CONNECTION_ELASTICSEARCH_OUT, and every other exception uses OPERATION_ERROR.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.expediente.IExpedienteEliminarDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.dto.request.ExpedienteEliminarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.dto.response.ExpedienteEliminarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.exception.ExpedienteEliminarException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.IExpedienteEliminarElasticRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

@Repository
public class ExpedienteEliminarDAO implements IExpedienteEliminarDAO {

	private static final Logger logger = LoggerFactory.getLogger(ExpedienteEliminarDAO.class);

	/**
	 * Supplied, with a message code, to each exception raised here.
	 */
	@Autowired
	private MessageSource messageSource;

	@Autowired
	private IExpedienteEliminarElasticRepository repository;

	@Override
	public ExpedienteEliminarResponse eliminarExpediente(ExpedienteEliminarRequest request) throws ExpedienteEliminarException {
		// DataAccessResourceFailureException is caught before Exception, and Java requires that
		// order for the narrower catch to be reachable.
		try {
			// block() subscribes to the lazy delete and waits for it, so the removal actually runs
			// and its errors reach this try. A request whose getExpediente() returns null fails
			// here with a NullPointerException.
			repository.deleteById(request.getExpediente().getId()).block();

			// After a successful delete, callers receive null, not an ExpedienteEliminarResponse.
			return null;
		} catch (DataAccessResourceFailureException e) {
			logger.error("ExpedienteEliminarDAO.eliminarExpediente.DataAccessResourceFailureException: {}", e.getMessage());
			throw new ExpedienteEliminarException(messageSource, ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
		} catch (final Exception e) {
			logger.error("ExpedienteEliminarDAO.eliminarExpediente.Exception: " + e.getMessage());
			// The class name replaces a null message, e.g. java.lang.NullPointerException.
			throw new ExpedienteEliminarException(messageSource, ArchiveElasticMessages.OPERATION_ERROR.code, null, e.getMessage() ==null?e.getClass().getCanonicalName() : e.getMessage());
		}
	}
}
