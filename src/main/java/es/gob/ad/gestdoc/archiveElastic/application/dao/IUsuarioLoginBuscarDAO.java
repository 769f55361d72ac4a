package es.gob.ad.gestdoc.archiveElastic.application.dao;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.database.model.UserEntity;

import org.springframework.stereotype.Repository;

/**
 * Define el contrato para el acceso a datos (DAO) de usuarios para Login.
 * 
 * <p>Interfaz encargada de encapsular las operaciones de recuperación de usuarios desde
 * la capa de persistencia.</p>
 * 
 */
@Repository
public interface IUsuarioLoginBuscarDAO {

    /**
     * Busca un usuario por su nombre de usuario.
     * 
     * @param usuario El identificador del usuario a buscar.
     * 
     * @return La entidad {@link UserEntity} correspondiente.
     */
    UserEntity findByUsuario(String usuario);
}
