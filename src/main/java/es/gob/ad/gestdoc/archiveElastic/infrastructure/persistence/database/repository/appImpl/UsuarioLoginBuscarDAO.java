/*
 * Implements the application's user lookup port by passing the username straight to the JPA
 * repository, keeping callers away from Spring Data types.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.database.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.IUsuarioLoginBuscarDAO;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.database.model.UserEntity;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.database.repository.IUsuarioLoginJpaRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service
public class UsuarioLoginBuscarDAO implements IUsuarioLoginBuscarDAO{
	
	@Autowired
	private MessageSource messageSource;
	
	@Autowired
	private IUsuarioLoginJpaRepository usuarioLoginJpaRepository;
	

	@Override
	public UserEntity findByUsuario(final String usuario) {
	
		// No check or conversion is applied, so a missing user comes back as null from the
		// repository.
		return usuarioLoginJpaRepository.findByUsuario(usuario);
	}

}
