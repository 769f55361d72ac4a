package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.security;

import io.jsonwebtoken.ExpiredJwtException;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.web.authentication.WebAuthenticationDetailsSource;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * <p>. Clase que implementa la interfaz {@link org.springframework.web.filter.OncePerRequestFilter}.</p>
 * 
 */
@Component
public class JwtRequestFilter extends OncePerRequestFilter {

	private static final Logger logger = LoggerFactory.getLogger(JwtRequestFilter.class);

	@Autowired
	private JwtUtil jwtTokenUtil;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doFilterInternal(HttpServletRequest request,HttpServletResponse response, 
			FilterChain chain) throws ServletException, IOException {
		
		logger.debug("[INI] JWT Request Filter");
		
		final String requestTokenHeader = request.getHeader("Authorization");
		
		String username = null;
		String jwtToken = null;
		// El 'JWT' viene en la cabecera 'Authorization' (Bearer xxxxx)` y por tanto debe eliminarse la cadena `Bearer` 
		// antes de obtener el 'JWT'.
		if (requestTokenHeader != null && requestTokenHeader.startsWith("Bearer ")) {
			// 7 is the length of "Bearer " including the space, so "Bearer abc" yields "abc".
			jwtToken = requestTokenHeader.substring(7);
			try {
				// El 'Nombre de Usuario o Sujeto' también se incluye en el JWT
				username = jwtTokenUtil.getUsernameFromToken(jwtToken);
			} catch (IllegalArgumentException e) {
				logger.debug("No se consiguió obtener JWT");
			} catch (ExpiredJwtException e) {
				// JwtAuthenticationEntryPoint reads this flag to answer 403 instead of 401. The
				// username stays null, so no authentication is set for this request.
				request.getSession().setAttribute("Expirado", "Expirado");
				logger.warn("JWT ha expirado!");
			} catch(Exception e) {
				logger.error("GRAVE! La firma del JWT no coincide con los datos firmados y no puede confiarse en el token");
			} 
		} else {
			logger.debug("El JWT no comienza con la cadena 'Bearer'");
		}

		// Una vez se captura correctamente el Nombre de usuario o Sujeto  a través del JWT se debe validar el Token.
		if (username != null && SecurityContextHolder.getContext().getAuthentication() == null) {
			logger.debug("Integridad JWT correcta");
			// Validar el tiempo de expiración del 'JWT' y establecimiento los detalles de autenticación en contexto de autenticación de Spring.
			if (jwtTokenUtil.validateTokenTime(jwtToken)) {
				logger.debug("Tiempo de expiración del JWT correcto");
				User.UserBuilder userBuilder = User.withUsername(username);
				userBuilder.password(username);
				// roles() adds the "ROLE_" prefix to each name and throws IllegalArgumentException
				// for a name that already starts with "ROLE_".
				String[] jwtRoles = jwtTokenUtil.getRoles(jwtToken).stream().toArray(String[]::new);
				userBuilder.roles(jwtRoles);

				UsernamePasswordAuthenticationToken usernamePasswordAuthenticationToken = 
						new UsernamePasswordAuthenticationToken(userBuilder.build(), null, userBuilder.build().getAuthorities());
				usernamePasswordAuthenticationToken.setDetails(new WebAuthenticationDetailsSource().buildDetails(request));
				// Establecer después de la autenticación en el contexto de seguridad de Spring.
				SecurityContextHolder.getContext().setAuthentication(usernamePasswordAuthenticationToken);
				
				logger.debug("Usuario autenticado: " + username);
				// This creates a session if none exists yet, just like the expiry flag above.
				request.getSession().setAttribute("appSession", username);
			}
		}
		
		// The chain runs whether or not authentication succeeded. Later access rules decide
		// whether an unauthenticated request is rejected.
		chain.doFilter(request, response);
		logger.debug("[FIN] JWT Request Filter");
	}

}
