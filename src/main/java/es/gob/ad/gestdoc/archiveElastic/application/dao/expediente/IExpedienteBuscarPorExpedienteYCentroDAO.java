package es.gob.ad.gestdoc.archiveElastic.application.dao.expediente;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.dto.request.ExpedienteBuscarPorExpedienteYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.dto.response.ExpedienteBuscarPorExpedienteYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.buscar.porExpedienteYCentro.exception.ExpedienteBuscarPorExpedienteYCentroException;

import org.springframework.stereotype.Repository;

/**
 * Interfaz del DAO para buscar expedientes por expediente y centro de archivo.
 */
@Repository
public interface IExpedienteBuscarPorExpedienteYCentroDAO {

	/**
	 * @param request
	 *            Petici&oacute;n con los datos para la b&uacute;squeda.
	 */
	ExpedienteBuscarPorExpedienteYCentroResponse buscarPorExpedienteYCentro(
			ExpedienteBuscarPorExpedienteYCentroRequest request) throws ExpedienteBuscarPorExpedienteYCentroException;

}
