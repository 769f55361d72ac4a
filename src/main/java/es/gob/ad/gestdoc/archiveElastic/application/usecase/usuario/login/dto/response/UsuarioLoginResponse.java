/*
 * Immutable, serializable holder for the JWT string produced by a login, read back through
 * getToken.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.dto.response;

import java.io.Serializable;

public class UsuarioLoginResponse implements Serializable {

	private static final long serialVersionUID = -8091879091924046844L;

	/**
	 * Set once by the constructor; a null token is stored and returned unchanged.
	 */
	private final String jwt;

	public UsuarioLoginResponse(String jwt) {
		this.jwt = jwt;
	}

	public String getToken() {
		return this.jwt;
	}

}
