/*
 * Checks login and the token check on the API. A login with the inherited USER and PASSWORD yields
 * a token the API accepts, wrong credentials give 417 with code 001, and a missing or altered
 * token gives 401. The secret from jwt.secret lets the test sign a token that has already expired.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

class UsuarioLoginControllerTest extends ApiTestSupport {

	private static final String SEARCH = "/api/documentos/buscar/porIndiceId";
	private static final String BODY = "{\"idElasticSearch\": \"x\"}";

	@Value("${jwt.secret}")
	private String secret;

	@Test
	void loginAnswersATokenThatTheApiAccepts() {
		String other = login(USER, PASSWORD).getBody().get("token").asText();

		assertEquals(200, post(SEARCH, BODY, other).getStatusCodeValue());
	}

	@Test
	void wrongPasswordAndUnknownUserAreInvalidCredentials() {
		assertError(login(USER, "wrong"), 417, "001");
		assertError(login("nobody", PASSWORD), 417, "001");
	}

	@Test
	void requestsWithoutAValidTokenAreUnauthorized() {
		assertEquals(401, post(SEARCH, BODY, null).getStatusCodeValue());
		// Appending one character to the inherited token breaks its signature.
		assertEquals(401, post(SEARCH, BODY, token + "x").getStatusCodeValue());
	}

	@Test
	void anExpiredTokenIsForbiddenOnce() {
		String expired = Jwts.builder().setSubject(USER).claim("roles", List.of("ADMIN"))
				.setExpiration(new Date(System.currentTimeMillis() - 1000))
				.signWith(SignatureAlgorithm.HS512, secret.getBytes(StandardCharsets.UTF_8)).compact();

		// An expired but well-signed token answers 403, while the next request with no token gets
		// the usual 401.
		assertEquals(403, post(SEARCH, BODY, expired).getStatusCodeValue());
		assertEquals(401, post(SEARCH, BODY, null).getStatusCodeValue());
	}
}
