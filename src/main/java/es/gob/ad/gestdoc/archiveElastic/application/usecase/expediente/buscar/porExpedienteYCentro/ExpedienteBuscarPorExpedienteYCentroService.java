/*
 * Searches expedientes by expediente identifier and archive centre. It follows the same pattern as
 * the centre-and-series search: the request goes unchanged to a DAO given per call, and that DAO's
 * response is returned. No state is kept between calls.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro;

import es.gob.ad.gestdoc.archiveElastic.application.dao.expediente.IExpedienteBuscarPorExpedienteYCentroDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.dto.request.ExpedienteBuscarPorExpedienteYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.dto.response.ExpedienteBuscarPorExpedienteYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.exception.ExpedienteBuscarPorExpedienteYCentroException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service

public class ExpedienteBuscarPorExpedienteYCentroService {
	private static final Logger logger = LoggerFactory.getLogger(ExpedienteBuscarPorExpedienteYCentroService.class);
	
	/**
	 * All search logic and error signalling belong to the supplied DAO. A DAO argument of null
	 * fails with a NullPointerException after the info log rather than with
	 * ExpedienteBuscarPorExpedienteYCentroException.
	 */
	public ExpedienteBuscarPorExpedienteYCentroResponse buscarPorExpedienteYCentro(ExpedienteBuscarPorExpedienteYCentroRequest expedienteBuscarRequest, 
			IExpedienteBuscarPorExpedienteYCentroDAO expedienteBuscarPorExpedienteYCentroDAO) 
					throws ExpedienteBuscarPorExpedienteYCentroException {
		logger.info("ExpedienteBuscarPorExpedienteYCentroService.buscarPorExpedienteYCentro");
		return expedienteBuscarPorExpedienteYCentroDAO.buscarPorExpedienteYCentro(expedienteBuscarRequest);
	}
}
