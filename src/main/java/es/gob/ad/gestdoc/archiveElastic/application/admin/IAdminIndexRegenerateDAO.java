package es.gob.ad.gestdoc.archiveElastic.application.admin;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.request.AdminIndexRegenerateRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.response.AdminIndexRegenerateResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.exception.AdminIndexRegenerateException;

import org.springframework.stereotype.Repository;

/**
 * Declared as a Spring repository so its implementation can be injected by this interface type.
 * The request selects which index is rebuilt.
 */
@Repository
public interface IAdminIndexRegenerateDAO {

	/**
	 * <p>Regenera el índice indicado en la petición de regeneración.</p>
	 * 
	 * @param request petición de regeneración
	 * @throws AdminIndexRegenerateException
	 */
	public AdminIndexRegenerateResponse regenerarIndice(AdminIndexRegenerateRequest request) throws AdminIndexRegenerateException;

}
