/*
 * Maps each row of the usuarios table to an account with a database-generated id, a unique
 * non-null user name and a non-null stored password. With IDENTITY generation the id stays null
 * until the entity is inserted, and the database assigns it at that point.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.database.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * <p>Usuario (aplicación) que puede autenticarse en el servicio. La contraseña se guarda cifrada
 * con BCrypt.</p>
 */
@Entity
@Table(name = "usuarios")
public class UserEntity {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(nullable = false, unique = true)
	private String usuario;

	@Column(nullable = false)
	private String password;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
