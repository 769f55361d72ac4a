/*
 * Saves one document to Elasticsearch and returns the stored form wrapped in a
 * DocumentoIndexarResponse. The static ElasticsearchConverter overloads map the request's document
 * into the Elasticsearch entity and map the saved entity back. A
 * DataAccessResourceFailureException becomes a DocumentoIndexarException with
 * CONNECTION_ELASTICSEARCH_OUT, and any other exception becomes one with OPERATION_ERROR.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoIndexarDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.dto.request.DocumentoIndexarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.dto.response.DocumentoIndexarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.exception.DocumentoIndexarException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.converters.ElasticsearchConverter;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.IDocumentoIndexarElasticRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

@Repository
public class DocumentoIndexarDAO implements IDocumentoIndexarDAO {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoIndexarDAO.class);

	@Autowired
	private MessageSource messageSource;

	@Autowired
	private IDocumentoIndexarElasticRepository repository;

	@Override
	public DocumentoIndexarResponse indexarDocumento(DocumentoIndexarRequest request) throws DocumentoIndexarException {
		// The narrower DataAccessResourceFailureException catch has to precede the catch of
		// Exception, or the code would not compile.
		try {
			// The same converter name is called twice, and Java picks the overload from the
			// argument type. The inner call turns the request document into the Elasticsearch
			// entity. block() waits for save to emit the stored entity, and the outer call
			// converts that entity back. The response therefore reflects what save returned, not
			// the request object.
			return new DocumentoIndexarResponse(
					ElasticsearchConverter.documentElasticSearchConverter(repository.save(ElasticsearchConverter.documentElasticSearchConverter(request.getDocumento())).block()));
		} catch (DataAccessResourceFailureException e) {
			logger.error("DocumentoIndexarDAO.indexarDocumento.DataAccessResourceFailureException: {}", e.getMessage());
			throw new DocumentoIndexarException(messageSource, ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code, null, e.getMessage());
		} catch (final Exception e) {
			logger.error("DocumentoIndexarDAO.indexarDocumento.Exception: " + e.getMessage());
			// With a null message the class name is used instead. A NullPointerException from a
			// request with no document, for instance, is reported as
			// java.lang.NullPointerException.
			throw new DocumentoIndexarException(messageSource, ArchiveElasticMessages.OPERATION_ERROR.code, null, e.getMessage() ==null?e.getClass().getCanonicalName() : e.getMessage());
		}
	}
}
