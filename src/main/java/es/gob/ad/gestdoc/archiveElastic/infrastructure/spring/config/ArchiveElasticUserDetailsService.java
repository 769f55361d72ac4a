/*
 * Turns a login name into a Spring Security user. The name is looked up through the DAO. A record
 * that is found becomes a user with its stored password and a fixed role. A missing record raises
 * a not-found error whose text comes from the message source in the current locale.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.config;

import es.gob.ad.gestdoc.archiveElastic.application.dao.IUsuarioLoginBuscarDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.database.model.UserEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

@Service
public class ArchiveElasticUserDetailsService implements UserDetailsService {

    /**
     * DAO para el acceso a datos
     */
    @Autowired
    private IUsuarioLoginBuscarDAO usuarioLoginBuscarDAO;

    /**
     * Contenedor de literales.
     */
    @Autowired
    private MessageSource messageSource;

    /**
     * Never returns null. Either a built user comes back or UsernameNotFoundException is thrown.
     */
    @Override
    public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
        UserEntity dbUser = this.usuarioLoginBuscarDAO.findByUsuario(username);
        User.UserBuilder userBuilder = null;


        if (dbUser != null) {
            userBuilder = User.withUsername(username);
            userBuilder.password(dbUser.getPassword());
            // Every user that is found gets the same role, whatever is in its record. Spring
            // stores it as ROLE_ADMIN.
            userBuilder.roles("ADMIN");
            return userBuilder.build();
        } else {
            // The username is passed as the message argument, so the localized text can show it in
            // place of {0}.
            final String errorMsg = messageSource.getMessage(
                   "error." + ArchiveElasticMessages.USUARIO_NO_ENCONTRADO.code,
                    new String[]{username}, LocaleContextHolder.getLocale());
            throw new UsernameNotFoundException(errorMsg);
        }

    }
}
