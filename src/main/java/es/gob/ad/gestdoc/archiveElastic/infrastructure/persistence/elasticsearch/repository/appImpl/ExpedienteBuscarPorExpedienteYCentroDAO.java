/*
 * Looks up the stored expedientes matching one expediente id within one archive centre. The
 * reactive query result is mapped to ExpedientElasticsearchDTO items by ElasticsearchConverter.
 * The items are collected into a list and wrapped in an
 * ExpedienteBuscarPorExpedienteYCentroResponse, with the call blocking until all results are in. A
 * DataAccessResourceFailureException becomes an ExpedienteBuscarPorExpedienteYCentroException with
 * CONNECTION_ELASTICSEARCH_OUT, and any other exception uses OPERATION_ERROR.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.expediente.IExpedienteBuscarPorExpedienteYCentroDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.model.ExpedientElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.dto.request.ExpedienteBuscarPorExpedienteYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.dto.response.ExpedienteBuscarPorExpedienteYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.exception.ExpedienteBuscarPorExpedienteYCentroException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.converters.ElasticsearchConverter;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.IExpedienteBuscarPorExpedienteYCentroElasticRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public class ExpedienteBuscarPorExpedienteYCentroDAO implements IExpedienteBuscarPorExpedienteYCentroDAO {

	private static final Logger logger = LoggerFactory.getLogger(ExpedienteBuscarPorExpedienteYCentroDAO.class);

	@Autowired
	private MessageSource messageSource;

	@Autowired
	private IExpedienteBuscarPorExpedienteYCentroElasticRepository repository;

	@Override
	public ExpedienteBuscarPorExpedienteYCentroResponse buscarPorExpedienteYCentro(ExpedienteBuscarPorExpedienteYCentroRequest request) throws ExpedienteBuscarPorExpedienteYCentroException {
		// The DataAccessResourceFailureException catch must stay ahead of the catch of Exception,
		// which would otherwise make it unreachable and the class uncompilable.
		try {
			// Argument order follows the query method name: the fixed "EXPEDIENT" for Tipo, then
			// the expediente id, then the centre id. The two ids here come in the opposite order
			// to the other search by centre.
			Flux<ExpedientElasticsearchDTO> dtoExpedientes = ElasticsearchConverter.expedientElasticSearchConverter(repository.findByTipoAndIdExpedienteAndCentroArchivoId(
					"EXPEDIENT", request.getIdExpediente(), request.getIdCentroArchivo()));

			// collectList turns any number of items into one List, including zero, where it gives
			// an empty list. A search with no hits therefore returns a response with an empty
			// list, not null. block() waits for the list and rethrows any query error into the
			// catches below.
			return dtoExpedientes.collectList().map(data -> new ExpedienteBuscarPorExpedienteYCentroResponse(data)).block();

		} catch (DataAccessResourceFailureException e) {
			logger.error("ExpedienteBuscarPorExpedienteYCentroDAO.buscarPorExpedienteYCentro.DataAccessResourceFailureException: {}", e.getMessage());
			throw new ExpedienteBuscarPorExpedienteYCentroException(messageSource, ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
		} catch (final Exception e) {
			logger.error("ExpedienteBuscarPorExpedienteYCentroDAO.buscarPorExpedienteYCentro.Exception: " + e.getMessage());
			// A null message is replaced by the exception's canonical class name. For example, a
			// message-less NullPointerException becomes java.lang.NullPointerException.
			throw new ExpedienteBuscarPorExpedienteYCentroException(messageSource, ArchiveElasticMessages.OPERATION_ERROR.code, null, e.getMessage() ==null?e.getClass().getCanonicalName() : e.getMessage());
		}
	}
}
