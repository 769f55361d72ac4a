package es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login;

import es.gob.ad.gestdoc.archiveElastic.application.dao.usuario.IUsuarioLoginDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.dto.request.UsuarioLoginRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.dto.response.UsuarioLoginResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.exception.UsuarioLoginException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Holds no state besides the logger. The DAO is supplied on each call, so one instance serves
 * whichever login repository the caller passes. The result and any UsuarioLoginException come
 * straight from that repository.
 */
@Service
public class UsuarioLoginService {

	/** El logger. */
	private static final Logger logger = LoggerFactory.getLogger(UsuarioLoginService.class);

	/**
	 * Autenticar usuario.
	 * 
	 * @param request    la usuario login request
	 * @param repository el repositorio de login
	 * @return la respuesta con el token
	 * @throws UsuarioLoginException la usuario login exception
	 */
	public UsuarioLoginResponse autenticarUsuario(UsuarioLoginRequest request, IUsuarioLoginDAO repository) throws UsuarioLoginException {
		// Only the method name is logged; the request is never written to the log.
		logger.info("UsuarioLoginService.autenticarUsuario");

		// Autentica al usuario mediante el repositorio comunicado
		return repository.autenticarUsuario(request);

	}
}
