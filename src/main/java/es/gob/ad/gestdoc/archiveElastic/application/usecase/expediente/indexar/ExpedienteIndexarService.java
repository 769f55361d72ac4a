/*
 * Indexes a case file by passing the request to a caller-supplied IExpedienteIndexarDAO and
 * returning its response as is. The service holds no state beyond its logger, and any
 * ExpedienteIndexarException from the DAO propagates untouched.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar;

import es.gob.ad.gestdoc.archiveElastic.application.dao.expediente.IExpedienteIndexarDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.dto.request.ExpedienteIndexarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.dto.response.ExpedienteIndexarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.exception.ExpedienteIndexarException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExpedienteIndexarService {
	
	private static final Logger logger = LoggerFactory.getLogger(ExpedienteIndexarService.class);
	
	/**
	 * Nothing is checked here; a null repository throws NullPointerException only after the log
	 * line is written.
	 */
	public ExpedienteIndexarResponse indexarExpediente(final ExpedienteIndexarRequest request, IExpedienteIndexarDAO repository) throws ExpedienteIndexarException {		
		logger.info("ExpedienteIndexarService.indexarExpediente");
		return repository.indexarExpediente(request);
	}

}
