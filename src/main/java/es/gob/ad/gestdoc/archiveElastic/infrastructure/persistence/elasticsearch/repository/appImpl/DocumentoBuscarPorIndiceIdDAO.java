/*
 * Fetches a single Elasticsearch entry by its Elasticsearch id and returns it as a DTO in the
 * use-case response. The repository's findById yields a Mono, which is waited on immediately. The
 * item is passed to the single-item converter overload, and the resulting DTO is wrapped as is.
 * Connection failures and all other errors are logged and rethrown as the use-case exception, each
 * with its own message code from the MessageSource.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorIndiceIdDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.dto.request.DocumentoBuscarPorIndiceIdRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.dto.response.DocumentoBuscarPorIndiceIdResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.exception.DocumentoBuscarPorIndiceIdException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.converters.ElasticsearchConverter;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.IDocumentoBuscarPorIndiceIdElasticRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Mono;

/**
 * <p>Implementación de acceso a repositorio de base de datos de Elasticsearch para usos de la aplicación.</p> 
 */
@Repository
public class DocumentoBuscarPorIndiceIdDAO implements IDocumentoBuscarPorIndiceIdDAO {

	/**
	 * Constante para definir el logger.
	 */
	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorIndiceIdDAO.class);
	
	/** 
	 * Recurso para el acceso a los mensajes del fichero de propiedades.
	 */
	@Autowired
	private MessageSource messageSource;
	/**
	 * Atributo para repositorio del documento de Elasticsearch.
	 */
	@Autowired
	private IDocumentoBuscarPorIndiceIdElasticRepository repository;

	/**
	 * {@inheritDoc}
	 * @see es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorIndiceIdDAO#buscarPorIndiceId(es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porIndiceId.dto.request.DocumentoBuscarPorIndiceIdRequest)
	 */
	@Override
	public DocumentoBuscarPorIndiceIdResponse buscarPorIndiceId(DocumentoBuscarPorIndiceIdRequest request)
			throws DocumentoBuscarPorIndiceIdException {

		try {
			// The lookup uses only the Elasticsearch id and, unlike the other lookups, passes no
			// DOCUMENT type criterion, so whatever entry has that id is returned.
			final Mono<DocumentElasticsearchItem> itemDocumento = this.repository.findById(request.getIdElasticSearch());
			// block waits on this thread and returns null when no entry has the id, and that value
			// goes unchanged to the converter. The single-item overload is chosen because the
			// argument is not a Flux.
			final DocumentElasticsearchDTO dtoDocumento = ElasticsearchConverter.documentElasticSearchConverter(itemDocumento.block());
			
			return new DocumentoBuscarPorIndiceIdResponse(dtoDocumento);
			
		} catch (DataAccessResourceFailureException e) {
			// This specific catch must stay ahead of the generic catch, as Java requires. A lost
			// connection is reported with CONNECTION_ELASTICSEARCH_OUT and the raw message.
			logger.error("DocumentoBuscarPorIndiceIdDAO.buscarPorIndiceId.DataAccessResourceFailureException: {}", e.getMessage());
			throw new DocumentoBuscarPorIndiceIdException(this.messageSource, ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
			
		} catch ( Exception e) {
			logger.error("DocumentoBuscarPorIndiceIdDAO.buscarPorIndiceId.Exception: " + e.getMessage());
			// A null message is replaced by the class name, so an exception without text is still
			// reported, for example as java.lang.NullPointerException.
			throw new DocumentoBuscarPorIndiceIdException(this.messageSource, ArchiveElasticMessages.OPERATION_ERROR.code, null, ( e.getMessage() != null ? e.getMessage() : e.getClass().getCanonicalName() ));
		}		
	}

}
