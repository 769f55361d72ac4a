/*
 * Applies a partial update that replaces the attachment data of one indexed document. The
 * request's attachment is converted to the index format by ElasticsearchConverter and sent to the
 * high-level client together with the request's Elasticsearch id. Any failure is rethrown as
 * DocumentoActualizacionParcialConAdjuntoException, with the message code chosen by the exception
 * type.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoActualizacionParcialConAdjuntoDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.dto.request.DocumentoActualizacionParcialConAdjuntoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.dto.response.DocumentoActualizacionParcialConAdjuntoResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conAdjunto.exception.DocumentoActualizacionParcialConAdjuntoException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.converters.ElasticsearchConverter;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IDocumentoActualizacionParcialHighLevelClient;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

@Repository
public class DocumentoActualizacionParcialConAdjuntoDAO implements IDocumentoActualizacionParcialConAdjuntoDAO {

	private static final Logger logger = LoggerFactory.getLogger(
			DocumentoActualizacionParcialConAdjuntoDAO.class);

	@Autowired
	private MessageSource messageSource;

	@Autowired
	private IDocumentoActualizacionParcialHighLevelClient repository;


	/**
	 * Returns null on success, so the caller learns about a failure only through the exception.
	 */
	@Override
	public DocumentoActualizacionParcialConAdjuntoResponse actualizacionParcialConAdjunto(

			// DTO Attachment
			DocumentoActualizacionParcialConAdjuntoRequest request) throws DocumentoActualizacionParcialConAdjuntoException {

		try {
			//Actualizacion parcial a un documento
			repository.partialUpdateDocument(request.getIdElasticSearch(), ElasticsearchConverter.attachmentConvert(request.getAttachment()));
			return null;

		} catch (IOException e) {
			// An IOException raised during the update maps to OPERATION_ERROR, the same code as
			// the generic case, but it is logged under its own label.
			logger.error("DocumentoActualizacionParcialConAdjuntoDAO.actualizacionParcialConAdjunto.IOException: "
					+ e.getMessage());

			throw new DocumentoActualizacionParcialConAdjuntoException(messageSource,
					ArchiveElasticMessages.OPERATION_ERROR.code,
					null,
					e.getMessage()!=null?e.getMessage(): e.getClass().getCanonicalName());

		} catch (DataAccessResourceFailureException e) {
			//Error de conexion a ElasticSearch.
			logger.error("DocumentoActualizacionParcialConAdjuntoDAO.actualizacionParcialConAdjunto.DataAccessResourceFailureException: {}", e.getMessage());

			// Connection failures get CONNECTION_ELASTICSEARCH_OUT instead. This runtime exception
			// type must be caught ahead of Exception to be reached.
			throw new DocumentoActualizacionParcialConAdjuntoException(messageSource,
					ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code,
					null,
					e.getMessage());

		} catch (Exception e) {
			logger.error("DocumentoActualizacionParcialConAdjuntoDAO.actualizacionParcialConAdjunto.Exception: "
					+ e.getMessage());

			// Every other exception becomes OPERATION_ERROR; when the message is null, the class
			// name is passed instead.
			throw new DocumentoActualizacionParcialConAdjuntoException(messageSource,
					ArchiveElasticMessages.OPERATION_ERROR.code,
					null,
					e.getMessage()!=null?e.getMessage():e.getClass().getCanonicalName());
		}
	}

}
