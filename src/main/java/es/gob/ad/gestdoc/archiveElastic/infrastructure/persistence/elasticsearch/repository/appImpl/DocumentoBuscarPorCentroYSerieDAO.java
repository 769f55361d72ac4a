/*
 * Looks up all Elasticsearch entries of type DOCUMENT that belong to a given archive centre and
 * documentary series, and returns them in one response object. The injected reactive repository
 * yields a Flux of items. The shared converter maps that stream to DTOs, and the result is
 * gathered into a list and waited on, so the caller gets a plain synchronous result. Connection
 * failures and all other errors are logged and rethrown as the use-case exception, each with its
 * own message code resolved through the injected MessageSource.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorCentroYSerieDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.dto.request.DocumentoBuscarPorCentroYSerieRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.dto.response.DocumentoBuscarPorCentroYSerieResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.exception.DocumentoBuscarPorCentroYSerieException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.converters.ElasticsearchConverter;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.IDocumentoBuscarPorCentroYSerieElasticRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

/**
 * <p>Implementación de acceso a repositorio de base de datos de Elasticsearch para usos de la aplicación.</p> 
 */
@Repository
public class DocumentoBuscarPorCentroYSerieDAO implements IDocumentoBuscarPorCentroYSerieDAO {

	/**
	 * Constante para definir el logger.
	 */
	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorCentroYSerieDAO.class);
	
	/** 
	 * Recurso para el acceso a los mensajes del fichero de propiedades.
	 */
	@Autowired
	private MessageSource messageSource;
	/**
	 * Atributo para repositorio del documento de Elasticsearch.
	 */
	@Autowired
	private IDocumentoBuscarPorCentroYSerieElasticRepository repository;

	/**
	 * {@inheritDoc}
	 * @see es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorCentroYSerieDAO#buscarPorCentroYSerie(es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.dto.request.DocumentoBuscarPorCentroYSerieRequest)
	 */
	@Override
	public DocumentoBuscarPorCentroYSerieResponse buscarPorCentroYSerie(DocumentoBuscarPorCentroYSerieRequest request)
			throws DocumentoBuscarPorCentroYSerieException {
		
		try {
			// The literal fills the tipo criterion of the derived query, so only entries stored as
			// DOCUMENT match. The centre and series ids follow in the order the method name lists
			// them. No query runs yet, because the Flux is lazy until something subscribes to it.
			final Flux<DocumentElasticsearchItem> itemDocumentos = this.repository.findByTipoAndCentroArchivoIdAndSerieDocumentalId("DOCUMENT", request.getIdCentroArchivo(), request.getIdSerieDocumental());
			final Flux<DocumentElasticsearchDTO> dtoDocumentos = ElasticsearchConverter.documentElasticSearchConverter(itemDocumentos);
			
			// collectList gathers the whole stream into one list, so a search with no matches
			// gives an empty list rather than null. block then waits on the calling thread, and
			// any repository error surfaces here and reaches the catches below.
			return dtoDocumentos.collectList().map(data -> new DocumentoBuscarPorCentroYSerieResponse(data)).block();
			
		} catch (DataAccessResourceFailureException e) {
			// This catch must stay above the generic one, because Java rejects a subclass catch
			// placed after Exception. A lost connection is reported with the
			// CONNECTION_ELASTICSEARCH_OUT code and the raw message.
			logger.error("DocumentoBuscarPorCentroYSerieDAO.buscarPorCentroYSerie.DataAccessResourceFailureException: {}", e.getMessage());
			throw new DocumentoBuscarPorCentroYSerieException(this.messageSource, ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
			
		} catch ( Exception e) {
			logger.error("DocumentoBuscarPorCentroYSerieDAO.buscarPorCentroYSerie.Exception: " + e.getMessage());
			// When the exception carries no message, its class name is used instead, so a bare
			// NullPointerException is reported as java.lang.NullPointerException rather than null.
			throw new DocumentoBuscarPorCentroYSerieException(this.messageSource, ArchiveElasticMessages.OPERATION_ERROR.code, null, ( e.getMessage() != null ? e.getMessage() : e.getClass().getCanonicalName() ));
		}
	}

}
