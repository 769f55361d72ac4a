package es.gob.ad.gestdoc.archiveElastic.application.dao.expediente;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.dto.request.ExpedienteBuscarPorCentroYSerieRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.dto.response.ExpedienteBuscarPorCentroYSerieResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porCentroYSerie.exception.ExpedienteBuscarPorCentroYSerieException;

import org.springframework.stereotype.Repository;

/**
 * Interfaz del DAO para buscar expedientes por centro de archivo y serie.
 */
@Repository
public interface IExpedienteBuscarPorCentroYSerieDAO {

	/**
	 * @param request
	 *            Petici&oacute;n con los datos para la b&uacute;squeda.
	 */
	ExpedienteBuscarPorCentroYSerieResponse buscarPorCentroYSerie(
			ExpedienteBuscarPorCentroYSerieRequest request) throws ExpedienteBuscarPorCentroYSerieException;

}
