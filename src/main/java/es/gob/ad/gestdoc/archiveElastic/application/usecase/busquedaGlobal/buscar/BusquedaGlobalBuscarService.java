/*
 * Runs a global search by logging the call and delegating the request to an
 * IBusquedaGlobalBuscarDAO supplied by the caller, returning its result as is.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar;

import es.gob.ad.gestdoc.archiveElastic.application.dao.busquedaGlobal.IBusquedaGlobalBuscarDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.request.BusquedaGlobalBuscarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.response.BusquedaGlobalBuscarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.exception.BusquedaGlobalBuscarException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BusquedaGlobalBuscarService {

	private static final Logger logger = LoggerFactory.getLogger(BusquedaGlobalBuscarService.class);

	/**
	 * The request is not checked here, so a null request or missing fields reach the DAO
	 * untouched; a null repository throws NullPointerException, and a
	 * BusquedaGlobalBuscarException raised by the DAO propagates to the caller.
	 */
	public BusquedaGlobalBuscarResponse buscar(BusquedaGlobalBuscarRequest request,
			final IBusquedaGlobalBuscarDAO repository) throws BusquedaGlobalBuscarException { 
		logger.info("BusquedaGlobalBuscarService.buscar");
		return repository.buscar(request);
	}
}
