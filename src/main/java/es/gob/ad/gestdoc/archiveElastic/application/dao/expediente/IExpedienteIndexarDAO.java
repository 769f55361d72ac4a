package es.gob.ad.gestdoc.archiveElastic.application.dao.expediente;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.dto.request.ExpedienteIndexarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.dto.response.ExpedienteIndexarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.indexar.exception.ExpedienteIndexarException;

import org.springframework.stereotype.Repository;

/**
 * Interfaz del DAO para indexar expedientes.
 */
@Repository
public interface IExpedienteIndexarDAO {

	/**
	 * @param request Petici&oacute;n con los datos para la indexaci&oacute;n
	 */
	public ExpedienteIndexarResponse indexarExpediente(final ExpedienteIndexarRequest request) throws ExpedienteIndexarException;

}
