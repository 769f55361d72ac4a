/*
 * Spring Data JPA repository that reads UserEntity rows by their usuario field.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.database.repository;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.database.model.UserEntity;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface IUsuarioLoginJpaRepository extends JpaRepository<UserEntity, Long> {

	/**
	 * Derived query on the usuario property; returns null when no row matches.
	 */
	UserEntity findByUsuario(String usuario);
}
