/*
 * Searches expedientes by archive centre and documentary series by delegating to a DAO passed in
 * on each call. The request goes through untouched and the DAO's response comes back as is. The
 * service keeps no state, so one instance can serve every caller.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie;

import es.gob.ad.gestdoc.archiveElastic.application.dao.expediente.IExpedienteBuscarPorCentroYSerieDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.dto.request.ExpedienteBuscarPorCentroYSerieRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.dto.response.ExpedienteBuscarPorCentroYSerieResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.exception.ExpedienteBuscarPorCentroYSerieException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service

public class ExpedienteBuscarPorCentroYSerieService {
	private static final Logger logger = LoggerFactory.getLogger(ExpedienteBuscarPorCentroYSerieService.class);
	
	/**
	 * The log line is written before the DAO runs, so a call that fails in the DAO still leaves an
	 * entry. A null DAO argument fails with a NullPointerException right after logging, not with
	 * the declared ExpedienteBuscarPorCentroYSerieException.
	 */
	public ExpedienteBuscarPorCentroYSerieResponse buscarPorCentroYSerie(ExpedienteBuscarPorCentroYSerieRequest expedienteBuscarRequest, 
			IExpedienteBuscarPorCentroYSerieDAO expedienteBuscarPorCentroYSerieDAO) 
					throws ExpedienteBuscarPorCentroYSerieException {
		logger.info("ExpedienteBuscarPorCentroYSerieService.buscarPorCentroYSerie");
		return expedienteBuscarPorCentroYSerieDAO.buscarPorCentroYSerie(expedienteBuscarRequest);
	}
}
