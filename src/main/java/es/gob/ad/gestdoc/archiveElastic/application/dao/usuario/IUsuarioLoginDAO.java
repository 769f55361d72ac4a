package es.gob.ad.gestdoc.archiveElastic.application.dao.usuario;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.dto.request.UsuarioLoginRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.dto.response.UsuarioLoginResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.exception.UsuarioLoginException;

import org.springframework.stereotype.Repository;

/**
 * Interfaz del DAO para Usuario.
 */
@Repository
public interface IUsuarioLoginDAO {

	/**
	 * @param request
	 *            Petición para realizar el acceso del usuario.
	 */
	public UsuarioLoginResponse autenticarUsuario(
			final UsuarioLoginRequest request) throws UsuarioLoginException;

}
