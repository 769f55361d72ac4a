/*
 * Carries the username and password sent at login as plain mutable strings. This class neither
 * validates nor transforms them, so the password is held exactly as received.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.dto.request;

/**
 * Credenciales de la aplicación/usuario que realiza el login.
 */
public class UsuarioLoginRequest {

	private String username;

	private String password;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
