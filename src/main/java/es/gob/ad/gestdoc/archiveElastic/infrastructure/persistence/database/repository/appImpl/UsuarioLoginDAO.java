/*
 * Logs a user in: Spring Security's AuthenticationManager checks the username and password, then
 * the user's details are loaded again and passed to JwtUtil to build the token that is returned.
 * Each failure is mapped to a UsuarioLoginException carrying an ArchiveElasticMessages code and
 * the original exception message, which the controller advice then turns into a 417 response.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.database.repository.appImpl;

import es.gob.ad.gestdoc.archiveElastic.application.dao.usuario.IUsuarioLoginDAO;
import es.gob.ad.gestdoc.archiveElastic.application.enums.ArchiveElasticMessages;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.dto.request.UsuarioLoginRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.dto.response.UsuarioLoginResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.usuario.login.exception.UsuarioLoginException;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.config.ArchiveElasticUserDetailsService;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.security.JwtUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.DisabledException;
import org.springframework.security.authentication.InternalAuthenticationServiceException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Repository;

@Repository
public class UsuarioLoginDAO implements IUsuarioLoginDAO{
	
	/**
	 * Log 
	 */
	private static final Logger logger = LoggerFactory.getLogger(UsuarioLoginDAO.class);
	
	@Autowired
	private MessageSource messageSource;
	
	@Autowired
	private AuthenticationManager authenticationManager;
	
	@Autowired
	private ArchiveElasticUserDetailsService userDetailsService;
	
	@Autowired
	private JwtUtil jwtUtil;

	
	/**
	 * No token is built unless authenticate returns normally, because any authentication failure
	 * throws before the token steps run.
	 */
	@Override
	public UsuarioLoginResponse autenticarUsuario(final UsuarioLoginRequest usuarioLoginRequest) 
			throws UsuarioLoginException {
		logger.info("UsuarioLoginDAO.autenticarUsuario");
		try {
				// authenticate
				authenticationManager.authenticate(
										new UsernamePasswordAuthenticationToken(
											usuarioLoginRequest.getUsername(),
											usuarioLoginRequest.getPassword()));
				
				logger.info("UsuarioLoginDAO.autenticarUsuario correcto: " + usuarioLoginRequest.getUsername());
				// generate token
				final UserDetails userDetails = userDetailsService.loadUserByUsername(usuarioLoginRequest.getUsername());
				
				return new UsuarioLoginResponse(jwtUtil.generateToken(userDetails));
				
		} catch (InternalAuthenticationServiceException e) {
			// Uses exact class equality, so a subclass of DataAccessResourceFailureException as
			// the cause takes the generic authentication-error branch rather than the
			// database-unavailable one.
			if (e.getCause() !=null && e.getCause().getClass()==DataAccessResourceFailureException.class)
			{
				logger.error("UsuarioLoginDAO.autenticarUsuario.DataAccessResourceFailureException: {}", e.getMessage());
				throw new UsuarioLoginException(
						messageSource, 
						ArchiveElasticMessages.CONNECTION_DATABASE_OUT.code, 
						null, 
						e.getMessage()); 
			}
			else {
				logger.error("UsuarioLoginDAO.autenticarUsuario.InternalAuthenticationServiceException: {}", e.getMessage());
				throw new UsuarioLoginException(
						messageSource, 
						ArchiveElasticMessages.USUARIO_AUTHENTICATION_ERROR.code, 
						null, 
						e.getMessage());
			}
		} catch (DisabledException e) {
			logger.error("UsuarioLoginDAO.autenticarUsuario.DisabledException");
			throw new UsuarioLoginException(
					messageSource, 
					ArchiveElasticMessages.USUARIO_DESHABILITADO.code, 
					null, 
					e.getMessage());
		} catch (BadCredentialsException e) {
			logger.error("UsuarioLoginDAO.autenticarUsuario.BadCredentialsException");
			throw new UsuarioLoginException(
					messageSource, 
					ArchiveElasticMessages.USUARIO_CREDENCIALES_INVALIDAS.code, 
					null, 
					e.getMessage());
		} catch (Exception e) {
			logger.error("UsuarioLoginDAO.autenticarUsuario.Exception: {}", e.getMessage());
			throw new UsuarioLoginException(
					messageSource, 
					ArchiveElasticMessages.OPERATION_ERROR.code, 
					null, 
					(e.getMessage()!=null?e.getMessage():e.getClass().getCanonicalName())); 
		}		
	}
}
