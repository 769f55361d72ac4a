/*
 * Indexes a document by handing the request unchanged to the data-access object the caller
 * supplies, and returns that object's response as is. The service keeps no state, and it neither
 * validates nor transforms anything.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoIndexarDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.dto.request.DocumentoIndexarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.dto.response.DocumentoIndexarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.indexar.exception.DocumentoIndexarException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service

public class DocumentoIndexarService {
	private static final Logger logger = LoggerFactory.getLogger(DocumentoIndexarService.class);
	
	/**
	 * The DAO comes in as a parameter, not an injected field, so each call may use a different
	 * implementation. Any DocumentoIndexarException comes from that DAO, and the log line is
	 * written before the delegation.
	 */
	public DocumentoIndexarResponse indexarDocumento(DocumentoIndexarRequest documentoIndexarRequest, 
			IDocumentoIndexarDAO documentoIndexarDAO) throws DocumentoIndexarException {
		logger.info("DocumentoIndexarService.indexarDocumento");
		return documentoIndexarDAO.indexarDocumento(documentoIndexarRequest);
	}
}
