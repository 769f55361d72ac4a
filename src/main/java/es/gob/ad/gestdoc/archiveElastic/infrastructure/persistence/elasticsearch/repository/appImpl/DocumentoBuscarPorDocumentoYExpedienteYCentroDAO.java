/*
 * Fetches a single Elasticsearch entry of type DOCUMENT identified by document id, case file
 * (expediente) id and archive centre, and returns it as a DTO in the use-case response. The
 * repository yields a Mono, which is waited on at once. The single item is then passed to the
 * shared converter, and its result is wrapped directly without any list step. Connection failures
 * and all other errors are logged and rethrown as the use-case exception, each with its own
 * message code from the MessageSource.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorDocumentoYExpedienteYCentroDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.dto.request.DocumentoBuscarPorDocumentoYExpedienteYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.dto.response.DocumentoBuscarPorDocumentoYExpedienteYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.exception.DocumentoBuscarPorDocumentoYExpedienteYCentroException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.converters.ElasticsearchConverter;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.IDocumentoBuscarPorDocumentoYExpedienteYCentroElasticRepository;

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
public class DocumentoBuscarPorDocumentoYExpedienteYCentroDAO implements IDocumentoBuscarPorDocumentoYExpedienteYCentroDAO {

	/**
	 * Constante para definir el logger.
	 */
	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorDocumentoYExpedienteYCentroDAO.class);
	
	/** 
	 * Recurso para el acceso a los mensajes del fichero de propiedades.
	 */
	@Autowired
	private MessageSource messageSource;
	/**
	 * Atributo para repositorio del documento de Elasticsearch.
	 */
	@Autowired
	private IDocumentoBuscarPorDocumentoYExpedienteYCentroElasticRepository repository;

	/**
	 * {@inheritDoc}
	 * @see es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorDocumentoYExpedienteYCentroDAO#buscarPorDocumentoYExpedienteYCentro(es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.dto.request.DocumentoBuscarPorDocumentoYExpedienteYCentroRequest)
	 */
	@Override
	public DocumentoBuscarPorDocumentoYExpedienteYCentroResponse buscarPorDocumentoYExpedienteYCentro(DocumentoBuscarPorDocumentoYExpedienteYCentroRequest request)
			throws DocumentoBuscarPorDocumentoYExpedienteYCentroException {

		try {
			// The DOCUMENT literal fixes the tipo criterion. The three ids follow in the order the
			// derived method name gives: document, expediente, centre. The Mono carries at most
			// one item.
			final Mono<DocumentElasticsearchItem> itemDocumento = this.repository.findByTipoAndIdDocumentoAndIdExpedienteAndCentroArchivoId("DOCUMENT", request.getIdDocumento(), request.getIdExpediente(), request.getIdCentroArchivo());
			// block waits on this thread and yields null when the repository emits nothing, and
			// that value is passed straight to the converter. Because the argument is a single
			// item rather than a Flux, Java picks the single-item overload of
			// documentElasticSearchConverter.
			final DocumentElasticsearchDTO dtoDocumento = ElasticsearchConverter.documentElasticSearchConverter(itemDocumento.block());

			// The response holds one DTO rather than a list, unlike the lookups by centre, series
			// or case file.
			return new DocumentoBuscarPorDocumentoYExpedienteYCentroResponse(dtoDocumento);
			
		} catch (DataAccessResourceFailureException e) {
			// This catch has to sit above the generic catch, as Java rejects it after Exception. A
			// lost connection is reported with CONNECTION_ELASTICSEARCH_OUT and the raw message.
			logger.error("DocumentoBuscarPorDocumentoYExpedienteYCentroDAO.buscarPorDocumentoYExpedienteYCentro.DataAccessResourceFailureException: {}", e.getMessage());
			throw new DocumentoBuscarPorDocumentoYExpedienteYCentroException(this.messageSource, ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
			
		} catch ( Exception e) {
			logger.error("DocumentoBuscarPorDocumentoYExpedienteYCentroDAO.buscarPorDocumentoYExpedienteYCentro.Exception: " + e.getMessage());
			// A null message is replaced by the exception's class name, so a bare
			// NullPointerException is reported as java.lang.NullPointerException.
			throw new DocumentoBuscarPorDocumentoYExpedienteYCentroException(this.messageSource, ArchiveElasticMessages.OPERATION_ERROR.code, null, ( e.getMessage() != null ? e.getMessage() : e.getClass().getCanonicalName() ));
		}		
	}
	
}
