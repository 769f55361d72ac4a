/*
 * Rejects requests that reach a protected resource without authentication, replying 401 by default
 * or 403 when the session holds the "Expirado" marker that JwtRequestFilter sets on an
 * ExpiredJwtException.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.security;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.AuthenticationEntryPoint;
import org.springframework.stereotype.Component;

/**
 * <p>Clase que implementa la interfaz {@link org.springframework.security.web.AuthenticationEntryPoint}
 * para la autenticación de cliente mediante el uso de jwT.</p> 
 */
@Component
public class JwtAuthenticationEntryPoint implements AuthenticationEntryPoint, Serializable {

	private static final long serialVersionUID = -7858869558953243875L;

	/**
	 * {@inheritDoc}
	 */
	@Override
	 public void commence(HttpServletRequest request, HttpServletResponse response, 
			 AuthenticationException authException) throws IOException {
	        
        // getSession() creates a session if none exists, so the lookup itself never fails for lack
        // of one.
        String expirado = (String) request.getSession().getAttribute("Expirado");
        
        if(expirado  == null) {
        	response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "No autorizado");
        } else {
        	// Clearing the marker first makes it apply to one response only, so a later
        	// unauthenticated request in the same session gets 401 again.
        	request.getSession().removeAttribute("Expirado");
        	response.sendError(HttpServletResponse.SC_FORBIDDEN, "JWT expirado");
        }
    }

}
