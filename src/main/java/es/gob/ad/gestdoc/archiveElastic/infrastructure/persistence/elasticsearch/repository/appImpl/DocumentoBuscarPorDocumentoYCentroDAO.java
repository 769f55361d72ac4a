/*
 * Finds the Elasticsearch entries of type DOCUMENT that match a given document id within a given
 * archive centre, and returns them as a list in the use-case response. The injected reactive
 * repository supplies a Flux of items. The shared converter turns each item into a DTO, and the
 * list is collected and waited on before returning. Data-access connection failures and any other
 * error are logged and rethrown as the use-case exception, with separate message codes resolved
 * through the MessageSource.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorDocumentoYCentroDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.dto.request.DocumentoBuscarPorDocumentoYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.dto.response.DocumentoBuscarPorDocumentoYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.exception.DocumentoBuscarPorDocumentoYCentroException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.converters.ElasticsearchConverter;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.IDocumentoBuscarPorDocumentoYCentroElasticRepository;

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
public class DocumentoBuscarPorDocumentoYCentroDAO implements IDocumentoBuscarPorDocumentoYCentroDAO {

	/**
	 * Constante para definir el logger.
	 */
	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorDocumentoYCentroDAO.class);

	/** 
	 * Recurso para el acceso a los mensajes del fichero de propiedades.
	 */
	@Autowired
	private MessageSource messageSource;
	/**
	 * Atributo para repositorio de los documentos de Elasticsearch.
	 */
	@Autowired
	private IDocumentoBuscarPorDocumentoYCentroElasticRepository repository;

	/**
	 * {@inheritDoc}
	 * @see es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorDocumentoYCentroDAO#buscarPorDocumentoYCentro(es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.dto.request.DocumentoBuscarPorDocumentoYCentroRequest)
	 */
	@Override
	public DocumentoBuscarPorDocumentoYCentroResponse buscarPorDocumentoYCentro(
			DocumentoBuscarPorDocumentoYCentroRequest request) throws DocumentoBuscarPorDocumentoYCentroException {

		try {
			// The DOCUMENT literal restricts the derived query to entries of that type. The
			// document id comes before the centre id, matching the order in the method name. The
			// return type is a Flux, so more than one matching entry is allowed.
			final Flux<DocumentElasticsearchItem> itemDocumentos = this.repository.findByTipoAndIdDocumentoAndCentroArchivoId("DOCUMENT", request.getIdDocumento(), request.getIdCentroArchivo());
			// This picks the converter overload that takes a Flux, so conversion happens item by
			// item as the stream is consumed.
			final Flux<DocumentElasticsearchDTO> dtoDocumentos = ElasticsearchConverter.documentElasticSearchConverter(itemDocumentos);
			
			// An empty stream becomes an empty list. block waits here for the query to finish, and
			// any repository error surfaces at this point and goes to the catches below.
			return dtoDocumentos.collectList().map(data -> new DocumentoBuscarPorDocumentoYCentroResponse(data)).block();
			
		} catch (DataAccessResourceFailureException e) {
			// This catch must precede the generic catch, since Java will not accept a subclass
			// catch after Exception. It maps a lost connection to the CONNECTION_ELASTICSEARCH_OUT
			// code.
			logger.error("DocumentoBuscarPorDocumentoYCentroDAO.buscarPorDocumentoYCentro.DataAccessResourceFailureException: {}", e.getMessage());
			throw new DocumentoBuscarPorDocumentoYCentroException(this.messageSource, ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
			
		} catch ( Exception e) {
			logger.error("DocumentoBuscarPorDocumentoYCentroDAO.buscarPorDocumentoYCentro.Exception: " + e.getMessage());
			// If the exception message is null, the class name is sent instead, for example
			// java.lang.NullPointerException for an exception thrown without text.
			throw new DocumentoBuscarPorDocumentoYCentroException(this.messageSource, ArchiveElasticMessages.OPERATION_ERROR.code, null, ( e.getMessage() != null ? e.getMessage() : e.getClass().getCanonicalName() ));
		}		
	}
	
}
