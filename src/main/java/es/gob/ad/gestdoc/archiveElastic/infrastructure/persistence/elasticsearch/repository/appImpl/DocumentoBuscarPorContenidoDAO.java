/*
 * Runs a text search over stored documents through a custom high-level client and returns the raw
 * Elasticsearch SearchResponse wrapped in the use-case response. The client call returns its
 * result directly rather than through a Flux or Mono, and no DTO conversion is done, so hits and
 * all other search data reach the caller as the client returned them. Connection failures and all
 * other errors are logged and rethrown as the use-case exception, each with its own message code.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorContenidoDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.dto.request.DocumentoBuscarPorContenidoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.dto.response.DocumentoBuscarPorContenidoResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.exception.DocumentoBuscarPorContenidoException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IDocumentoBuscarPorContenidoHighLevelClient;

import org.elasticsearch.action.search.SearchResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

/**
 * <p>Implementación de acceso a repositorio de base de datos de Elasticsearch para usos de la aplicación.</p> 
 */
@Repository
public class DocumentoBuscarPorContenidoDAO implements IDocumentoBuscarPorContenidoDAO {

	/**
	 * Constante para definir el logger.
	 */
	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorContenidoDAO.class);
	
	/** 
	 * Recurso para el acceso a los mensajes del fichero de propiedades.
	 */
	@Autowired
	private MessageSource messageSource;
	/**
	 * Atributo para repositorio del documento filtrado por contenido.
	 */
	@Autowired
	private IDocumentoBuscarPorContenidoHighLevelClient repository ;

	/**
	 * {@inheritDoc}
	 * @see es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorContenidoDAO#buscarPorContenido(es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.dto.request.DocumentoBuscarPorContenidoRequest)
	 */
	@Override
	public DocumentoBuscarPorContenidoResponse buscarPorContenido(DocumentoBuscarPorContenidoRequest request)
			throws DocumentoBuscarPorContenidoException {

		try {
			// The text goes to the client exactly as it arrives in the request; this method checks
			// neither null nor empty text.
			SearchResponse response = this.repository.buscarPorContenidoDelDocumento(request.getTexto());
			
			// The SearchResponse is wrapped without change, so whoever reads the response works
			// with the Elasticsearch client's own types.
			return new DocumentoBuscarPorContenidoResponse(response);
			
		} catch (DataAccessResourceFailureException e) {
			// This specific catch has to come before the generic one, as Java requires. Connection
			// loss maps to CONNECTION_ELASTICSEARCH_OUT with the raw message.
			logger.error("DocumentoBuscarPorContenidoDAO.buscarPorContenido.DataAccessResourceFailureException: {}", e.getMessage());
			throw new DocumentoBuscarPorContenidoException(this.messageSource, ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
			
		} catch ( Exception e) {
			logger.error("DocumentoBuscarPorContenidoDAO.buscarPorContenido.Exception: " + e.getMessage());
			// A missing message is replaced by the exception's class name, for example
			// java.lang.IllegalStateException, so the error text is never null.
			throw new DocumentoBuscarPorContenidoException(this.messageSource, ArchiveElasticMessages.OPERATION_ERROR.code, null, ( e.getMessage() != null ? e.getMessage() : e.getClass().getCanonicalName() ));
		}
	}

}
