/*
 * Deletes one stored document from Elasticsearch by id. It blocks until the reactive delete
 * finishes and turns any failure into a DocumentoEliminarException. A
 * DataAccessResourceFailureException gets the CONNECTION_ELASTICSEARCH_OUT message code, and every
 * other exception gets OPERATION_ERROR.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoEliminarDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.dto.request.DocumentoEliminarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.dto.response.DocumentoEliminarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.exception.DocumentoEliminarException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.IDocumentoEliminarElasticRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

@Repository
public class DocumentoEliminarDAO implements IDocumentoEliminarDAO {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoEliminarDAO.class);

	/**
	 * Handed, with a message code, to every exception this class throws.
	 */
	@Autowired
	private MessageSource messageSource;

	@Autowired
	private IDocumentoEliminarElasticRepository repository;

	@Override
	public DocumentoEliminarResponse eliminarDocumento(DocumentoEliminarRequest request) throws DocumentoEliminarException {
		// The DataAccessResourceFailureException catch must stay above the catch of Exception,
		// because Java rejects a catch for a subclass placed after one for its superclass.
		try {

			// block() subscribes to the lazy reactive delete and waits for it. Without it the
			// delete would never run, and a store error would not surface inside this try.
			repository.deleteById(request.getDocumento().getId()).block();
			// Once the delete completes, callers receive null rather than a
			// DocumentoEliminarResponse.
			return null;

		} catch (DataAccessResourceFailureException e) {
			logger.error("DocumentoEliminarDAO.eliminarDocumento.DataAccessResourceFailureException: {}", e.getMessage());
			throw new DocumentoEliminarException(messageSource, ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
		} catch (final Exception e) {
			logger.error("DocumentoEliminarDAO.eliminarDocumento.Exception: " + e.getMessage());
			// A message-less exception falls back to its class name. For example, a request whose
			// getDocumento() returns null throws a bare NullPointerException, reported as
			// java.lang.NullPointerException.
			throw new DocumentoEliminarException(messageSource, ArchiveElasticMessages.OPERATION_ERROR.code, null, e.getMessage() ==null?e.getClass().getCanonicalName() : e.getMessage());
		}
	}
}
