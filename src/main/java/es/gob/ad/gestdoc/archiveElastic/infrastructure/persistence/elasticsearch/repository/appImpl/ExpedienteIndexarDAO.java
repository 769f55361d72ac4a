/*
 * Saves one expediente to Elasticsearch and returns the stored form in an
 * ExpedienteIndexarResponse. The static ElasticsearchConverter overloads convert the request's
 * expediente into the Elasticsearch entity before saving and convert the saved entity back
 * afterwards. A DataAccessResourceFailureException is rethrown as ExpedienteIndexarException with
 * CONNECTION_ELASTICSEARCH_OUT, and any other exception with OPERATION_ERROR.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.expediente.IExpedienteIndexarDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.dto.request.ExpedienteIndexarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.dto.response.ExpedienteIndexarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.exception.ExpedienteIndexarException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.converters.ElasticsearchConverter;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.IExpedienteIndexarElasticRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

@Repository
public class ExpedienteIndexarDAO implements IExpedienteIndexarDAO {

	private static final Logger logger = LoggerFactory.getLogger(ExpedienteIndexarDAO.class);

	@Autowired
	private MessageSource messageSource;

	@Autowired
	private IExpedienteIndexarElasticRepository repository;

	@Override
	public ExpedienteIndexarResponse indexarExpediente(ExpedienteIndexarRequest request) throws ExpedienteIndexarException {
		// The narrower DataAccessResourceFailureException catch has to come before the catch of
		// Exception, or Java reports it unreachable.
		try {
			// Inner converter call: the request's expediente becomes the Elasticsearch entity.
			// block() then waits for save to emit the stored entity. Outer converter call: that
			// stored entity is turned back for the response. Java picks each overload from the
			// argument type, so the response mirrors what save returned, not the request.
			return new ExpedienteIndexarResponse(
					ElasticsearchConverter.expedientElasticSearchConverter(repository.save(ElasticsearchConverter.expedientElasticSearchConverter(request.getExpediente())).block()));
		} catch (DataAccessResourceFailureException e) {
			logger.error("ExpedienteIndexarDAO.indexarExpediente.DataAccessResourceFailureException: {}", e.getMessage());
			throw new ExpedienteIndexarException(messageSource, ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
		} catch (final Exception e) {
			logger.error("ExpedienteIndexarDAO.indexarExpediente.Exception: " + e.getMessage());
			// A message-less exception is reported by its canonical class name, such as
			// java.lang.NullPointerException for a request with no expediente.
			throw new ExpedienteIndexarException(messageSource, ArchiveElasticMessages.OPERATION_ERROR.code, null, e.getMessage() ==null?e.getClass().getCanonicalName() : e.getMessage());
		}
	}
}
