/*
 * Finds the stored expedientes for one archive centre and one documentary series. The repository
 * query returns a Flux, and ElasticsearchConverter maps it to ExpedientElasticsearchDTO items.
 * These are gathered into a single list and wrapped in an ExpedienteBuscarPorCentroYSerieResponse.
 * The call blocks until the whole result has arrived. A DataAccessResourceFailureException is
 * rethrown as ExpedienteBuscarPorCentroYSerieException with CONNECTION_ELASTICSEARCH_OUT, and any
 * other exception uses OPERATION_ERROR.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.expediente.IExpedienteBuscarPorCentroYSerieDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.model.ExpedientElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.dto.request.ExpedienteBuscarPorCentroYSerieRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.dto.response.ExpedienteBuscarPorCentroYSerieResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.exception.ExpedienteBuscarPorCentroYSerieException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.converters.ElasticsearchConverter;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.IExpedienteBuscarPorCentroYSerieElasticRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public class ExpedienteBuscarPorCentroYSerieDAO implements IExpedienteBuscarPorCentroYSerieDAO {

	private static final Logger logger = LoggerFactory.getLogger(ExpedienteBuscarPorCentroYSerieDAO.class);

	@Autowired
	private MessageSource messageSource;

	@Autowired
	private IExpedienteBuscarPorCentroYSerieElasticRepository repository;

	@Override
	public ExpedienteBuscarPorCentroYSerieResponse buscarPorCentroYSerie(ExpedienteBuscarPorCentroYSerieRequest request) throws ExpedienteBuscarPorCentroYSerieException {
		// Catch order matters: DataAccessResourceFailureException is an Exception, so its catch
		// must come first to be reachable.
		try {
			// The literal "EXPEDIENT" fills the Tipo position of the query method, followed by the
			// centre id and then the series id. Swapping the two request getters would search
			// centre against series.
			Flux<ExpedientElasticsearchDTO> dtoExpedientes = ElasticsearchConverter.expedientElasticSearchConverter(repository.findByTipoAndCentroArchivoIdAndSerieDocumentalId(
					"EXPEDIENT", request.getIdCentroArchivo(), request.getIdSerieDocumental()));

			// collectList gathers every converted item into one List. An empty Flux yields an
			// empty list, so no matches give a response holding an empty list rather than null.
			// block() waits for that list, and an error from the query is rethrown here.
			return dtoExpedientes.collectList().map(data -> new ExpedienteBuscarPorCentroYSerieResponse(data)).block();

		} catch (DataAccessResourceFailureException e) {
			logger.error("ExpedienteBuscarPorCentroYSerieDAO.buscarPorCentroYSerie.DataAccessResourceFailureException: {}", e.getMessage());
			throw new ExpedienteBuscarPorCentroYSerieException(messageSource, ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
		} catch (final Exception e) {
			logger.error("ExpedienteBuscarPorCentroYSerieDAO.buscarPorCentroYSerie.Exception: " + e.getMessage());
			// When the exception has no message, the canonical class name takes its place. For
			// example, a bare NullPointerException is reported as java.lang.NullPointerException.
			throw new ExpedienteBuscarPorCentroYSerieException(messageSource, ArchiveElasticMessages.OPERATION_ERROR.code, null, e.getMessage() ==null?e.getClass().getCanonicalName() : e.getMessage());
		}
	}
}
