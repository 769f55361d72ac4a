/*
 * Regenerates an index by logging the call and passing the request straight to an
 * IAdminIndexRegenerateDAO supplied by the caller, then returning that DAO's response unchanged.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate;

import es.gob.ad.gestdoc.archiveElastic.application.admin.IAdminIndexRegenerateDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.request.AdminIndexRegenerateRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.dto.response.AdminIndexRegenerateResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.admin.index.regenerate.exception.AdminIndexRegenerateException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class AdminIndexRegenerateService {

	private static final Logger logger = LoggerFactory.getLogger(AdminIndexRegenerateService.class);

	/**
	 * The DAO arrives as an argument rather than an injected field, so each caller chooses the
	 * implementation; a null repository throws NullPointerException after the log line.
	 */
	public AdminIndexRegenerateResponse regenerarIndice(AdminIndexRegenerateRequest request,
			final IAdminIndexRegenerateDAO repository) throws AdminIndexRegenerateException { 
		logger.info("AdminIndexRegenerateService.regenerarIndice");
		return repository.regenerarIndice(request);
	}
}
