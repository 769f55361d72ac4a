/*
 * Lists the Elasticsearch entries of type DOCUMENT that belong to a given case file (expediente)
 * in a given archive centre, and returns them in the use-case response. The injected reactive
 * repository supplies a Flux of items, and the shared converter maps it to a Flux of DTOs. That
 * stream is collected into one list and waited on, so the method returns synchronously. A
 * connection failure and any other error are logged and rethrown as the use-case exception, with
 * different message codes resolved through the MessageSource.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorExpedienteYCentroDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.dto.request.DocumentoBuscarPorExpedienteYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.dto.response.DocumentoBuscarPorExpedienteYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.exception.DocumentoBuscarPorExpedienteYCentroException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.converters.ElasticsearchConverter;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.IDocumentoBuscarPorExpedienteYCentroElasticRepository;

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
public class DocumentoBuscarPorExpedienteYCentroDAO implements IDocumentoBuscarPorExpedienteYCentroDAO {

	/**
	 * Constante para definir el logger.
	 */
	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorExpedienteYCentroDAO.class);
	
	/** 
	 * Recurso para el acceso a los mensajes del fichero de propiedades.
	 */
	@Autowired
	private MessageSource messageSource;
	/**
	 * Atributo para repositorio del documento de Elasticsearch.
	 */
	@Autowired
	private IDocumentoBuscarPorExpedienteYCentroElasticRepository repository;

	/**
	 * {@inheritDoc}
	 * @see es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorExpedienteYCentroDAO#buscarPorExpedienteYCentro(es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.dto.request.DocumentoBuscarPorExpedienteYCentroRequest)
	 */
	@Override
	public DocumentoBuscarPorExpedienteYCentroResponse buscarPorExpedienteYCentro(DocumentoBuscarPorExpedienteYCentroRequest request)
			throws DocumentoBuscarPorExpedienteYCentroException {
		
		try {
			// The literal limits the derived query to entries whose tipo is DOCUMENT. The
			// expediente id comes before the centre id, as in the method name. Nothing is sent to
			// Elasticsearch until the stream is subscribed below.
			final Flux<DocumentElasticsearchItem> itemDocumentos = this.repository.findByTipoAndIdExpedienteAndCentroArchivoId("DOCUMENT", request.getIdExpediente(), request.getIdCentroArchivo());
			// Passing the Flux selects the stream overload of the converter, so each item is
			// converted as it arrives.
			final Flux<DocumentElasticsearchDTO> dtoDocumentos = ElasticsearchConverter.documentElasticSearchConverter(itemDocumentos);
			
			// collectList yields an empty list when nothing matches, never null. block makes the
			// call synchronous, and any failure of the query is thrown here into the catches
			// below.
			return dtoDocumentos.collectList().map(data -> new DocumentoBuscarPorExpedienteYCentroResponse(data)).block();
			
		} catch (DataAccessResourceFailureException e) {
			// This catch must come before the generic one, since Java does not allow a subclass
			// catch after Exception. Connection loss maps to CONNECTION_ELASTICSEARCH_OUT.
			logger.error("DocumentoBuscarPorExpedienteYCentroDAO.buscarPorExpedienteYCentro.DataAccessResourceFailureException: {}", e.getMessage());
			throw new DocumentoBuscarPorExpedienteYCentroException(this.messageSource, ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
			
		} catch ( Exception e) {
			logger.error("DocumentoBuscarPorExpedienteYCentroDAO.buscarPorExpedienteYCentro.Exception: " + e.getMessage());
			// When getMessage returns null, the class name is sent instead, for example
			// java.lang.IllegalArgumentException, so the exception always carries some text.
			throw new DocumentoBuscarPorExpedienteYCentroException(this.messageSource, ArchiveElasticMessages.OPERATION_ERROR.code, null, ( e.getMessage() != null ? e.getMessage() : e.getClass().getCanonicalName() ));
		}
	}

}
