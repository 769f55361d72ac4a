/*
 * Issues and reads the signed tokens of the service. generateToken puts the username in the
 * subject and the roles, stripped of the ROLE_ prefix, in a roles claim. Every reader goes through
 * getClaims, which checks the signature with the same key bytes before it returns any claim. The
 * key and the lifetime come from jwt.secret and jwt.validity.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.security;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Component;

/**
 * <p>Genera y lee los JWT del servicio, firmados con HS512.</p>
 */
@Component
public class JwtUtil {

	/** Claim con los roles del usuario, sin el prefijo ROLE_. */
	private static final String ROLES = "roles";

	/**
	 * Removed when a token is issued, so the roles that getRoles reads back do not have it.
	 */
	private static final String ROLE_PREFIX = "ROLE_";

	/** Clave de firma de los tokens. */
	@Value("${jwt.secret}")
	private String secret;

	/** Validez de los tokens, en segundos. */
	@Value("${jwt.validity}")
	private long validity;

	/**
	 * Genera un token para el usuario con sus roles.
	 * @param userDetails usuario autenticado
	 * @return JWT firmado
	 */
	public String generateToken(UserDetails userDetails) {
		// Authorities ROLE_ADMIN and USER become the claim [ADMIN, USER]. Only a leading prefix is
		// removed.
		List<String> roles = userDetails.getAuthorities().stream().map(GrantedAuthority::getAuthority)
				.map(role -> role.startsWith(ROLE_PREFIX) ? role.substring(ROLE_PREFIX.length()) : role)
				.collect(Collectors.toList());
		// One timestamp feeds both dates, so the expiry is exactly validity seconds after the
		// issue time; validity 3600 gives now + 3 600 000 ms.
		long now = System.currentTimeMillis();
		// The signing key is the UTF-8 bytes of the secret, the same bytes getClaims verifies
		// with. If only one side changes, every token fails to parse.
		return Jwts.builder().setSubject(userDetails.getUsername()).claim(ROLES, roles)
				.setIssuedAt(new Date(now)).setExpiration(new Date(now + validity * 1000))
				.signWith(SignatureAlgorithm.HS512, secret.getBytes(StandardCharsets.UTF_8)).compact();
	}

	/**
	 * Recupera el usuario del token; lanza ExpiredJwtException si ha expirado.
	 * @param token JWT
	 * @return nombre del usuario
	 */
	public String getUsernameFromToken(String token) {
		return getClaims(token).getSubject();
	}

	/**
	 * Comprueba que el token no ha expirado.
	 * @param token JWT
	 * @return true si sigue vigente
	 */
	public boolean validateTokenTime(String token) {
		return getClaims(token).getExpiration().after(new Date());
	}

	/**
	 * Recupera los roles del token, sin el prefijo ROLE_.
	 * @param token JWT
	 * @return roles del usuario
	 */
	@SuppressWarnings("unchecked")
	public List<String> getRoles(String token) {
		// The claim is read as a raw List holding the strings that generateToken wrote.
		return getClaims(token).get(ROLES, List.class);
	}

	private Claims getClaims(String token) {
		// Parsing checks the signature and the expiry and throws on either failure. So every
		// public reader throws, instead of returning a value, for a token that is expired, altered
		// or signed with another key.
		return Jwts.parser().setSigningKey(secret.getBytes(StandardCharsets.UTF_8)).parseClaimsJws(token).getBody();
	}
}
