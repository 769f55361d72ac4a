/*
 * Deletes a case file by passing the request to a DAO the caller supplies and returning its
 * response unchanged. The service holds no state beyond its logger, and any
 * ExpedienteEliminarException from the DAO propagates untouched.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar;

import es.gob.ad.gestdoc.archiveElastic.application.dao.expediente.IExpedienteEliminarDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.dto.request.ExpedienteEliminarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.dto.response.ExpedienteEliminarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.exception.ExpedienteEliminarException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExpedienteEliminarService {
	
	private static final Logger logger = LoggerFactory.getLogger(ExpedienteEliminarService.class);
	
	/**
	 * Nothing is validated here; a null repository throws NullPointerException only after the log
	 * line is written.
	 */
	public ExpedienteEliminarResponse eliminarExpediente(final ExpedienteEliminarRequest request, IExpedienteEliminarDAO repository) throws ExpedienteEliminarException {		
		logger.info("ExpedienteEliminarService.eliminarExpediente");
		return repository.eliminarExpediente(request);
	}

}
