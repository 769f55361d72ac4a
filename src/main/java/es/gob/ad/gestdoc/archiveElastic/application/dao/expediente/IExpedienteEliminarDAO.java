package es.gob.ad.gestdoc.archiveElastic.application.dao.expediente;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.dto.request.ExpedienteEliminarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.dto.response.ExpedienteEliminarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.exception.ExpedienteEliminarException;

import org.springframework.stereotype.Repository;

/**
 * Interfaz del DAO para eliminar un expediente.
 */
@Repository
public interface IExpedienteEliminarDAO {
	
	/**
	 * @param request Petici&oacute;n con los datos para el borrado
	 */
	public ExpedienteEliminarResponse eliminarExpediente(final ExpedienteEliminarRequest request) throws ExpedienteEliminarException;

}
