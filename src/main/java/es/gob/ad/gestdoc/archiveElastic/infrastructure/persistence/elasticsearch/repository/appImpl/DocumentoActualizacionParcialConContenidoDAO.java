/*
 * Applies a partial update to one indexed document. It passes the request's contenido unchanged to
 * the high-level client under the request's Elasticsearch id. Failures are rethrown as
 * DocumentoActualizacionParcialConContenidoException, with connection failures kept apart from all
 * others.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoActualizacionParcialConContenidoDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.dto.request.DocumentoActualizacionParcialConContenidoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.dto.response.DocumentoActualizacionParcialConContenidoResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.exception.DocumentoActualizacionParcialConContenidoException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IDocumentoActualizacionParcialHighLevelClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Repository;

@Repository
public class DocumentoActualizacionParcialConContenidoDAO implements IDocumentoActualizacionParcialConContenidoDAO {

	private static final Logger logger = LoggerFactory.getLogger(
			DocumentoActualizacionParcialConContenidoDAO.class);

	@Autowired
	private MessageSource messageSource;

	@Autowired
	private IDocumentoActualizacionParcialHighLevelClient repository;


	/**
	 * Returns null on success, so the caller sees a failure only as the thrown exception.
	 */
	@Override
	public DocumentoActualizacionParcialConContenidoResponse actualizacionParcialConContenido(
			DocumentoActualizacionParcialConContenidoRequest request) throws DocumentoActualizacionParcialConContenidoException {

		try {

			// Unlike the attachment update, there is no conversion step here: the content goes to
			// the client exactly as it arrives in the request.
			repository.partialUpdateDocument(request.getIdElasticSearch(), request.getContenido());
			return null;

		} catch (DataAccessResourceFailureException e) {
			//Error de conexion a ElasticSearch.
			logger.error("DocumentoActualizacionParcialConContenidoDAO.actualizacionParcialConContenido.DataAccessResourceFailureException: {}", e.getMessage());

			// An Elasticsearch connection failure maps to CONNECTION_ELASTICSEARCH_OUT. This catch
			// must stay ahead of the generic one, which would otherwise absorb it.
			throw new DocumentoActualizacionParcialConContenidoException(messageSource,
					ArchiveElasticMessages.CONNECTION_ELASTICSEARCH_OUT.code,
					null,
					e.getMessage());

		} catch (Exception e) {
			logger.error("DocumentoActualizacionParcialConContenidoDAO.actualizacionParcialConContenido.Exception: "
					+ e.getMessage());

			// Every other exception maps to OPERATION_ERROR, and the class name is used when the
			// exception carries no message.
			throw new DocumentoActualizacionParcialConContenidoException(messageSource,
					ArchiveElasticMessages.OPERATION_ERROR.code,
					null,
					e.getMessage()!=null ? e.getMessage() : e.getClass().getCanonicalName());
		}
	}

}
