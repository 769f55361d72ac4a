/*
 * Sets up stateless token authentication. The login path, the error page and the Swagger resources
 * are open, and every other request needs an authenticated user. The JWT request filter sets that
 * user before the username and password filter runs. Failed authentication is answered by the
 * custom entry point. Login credentials are checked through the user details service against
 * BCrypt hashes.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.security;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.config.ArchiveElasticUserDetailsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

/**
 * <p>Seguridad del servicio: el login y la documentaci&oacute;n Swagger son p&uacute;blicos; el
 * resto de peticiones necesita un JWT v&aacute;lido en la cabecera Authorization.</p>
 */
@Configuration
@EnableWebSecurity
public class WebSecurityConfiguration extends WebSecurityConfigurerAdapter {

	@Autowired
	private ArchiveElasticUserDetailsService userDetailsService;

	@Autowired
	private JwtAuthenticationEntryPoint jwtAuthenticationEntryPoint;

	@Autowired
	private JwtRequestFilter jwtRequestFilter;

	/**
	 * Compares the plain password given at login with the stored hash, so stored passwords must be
	 * BCrypt hashes, as ApiTestSupport inserts them.
	 */
	@Bean
	public PasswordEncoder passwordEncoder() {
		return new BCryptPasswordEncoder();
	}

	/**
	 * Exposes the manager built in configure(AuthenticationManagerBuilder) as a bean so other
	 * components can authenticate credentials; the adapter does not register it on its own.
	 */
	@Bean
	@Override
	public AuthenticationManager authenticationManagerBean() throws Exception {
		return super.authenticationManagerBean();
	}

	@Override
	protected void configure(AuthenticationManagerBuilder auth) throws Exception {
		// The call to passwordEncoder() goes through the Spring proxy of this configuration class,
		// so it returns the same bean instance.
		auth.userDetailsService(userDetailsService).passwordEncoder(passwordEncoder());
	}

	@Override
	protected void configure(HttpSecurity http) throws Exception {
		// STATELESS means no HTTP session holds the security context, so every request must carry
		// its token and the filter authenticates it again each time. The filter runs before
		// UsernamePasswordAuthenticationFilter so that the context is filled before the
		// authorization check. /error stays open so that error responses to rejected requests can
		// still be rendered.
		http.csrf().disable()
			.authorizeRequests()
				.antMatchers("/api/usuario/login", "/error", "/swagger-ui.html", "/webjars/**",
						"/swagger-resources/**", "/v2/api-docs").permitAll()
				.anyRequest().authenticated()
			.and()
			.exceptionHandling().authenticationEntryPoint(jwtAuthenticationEntryPoint)
			.and()
			.sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS)
			.and()
			.addFilterBefore(jwtRequestFilter, UsernamePasswordAuthenticationFilter.class);
	}
}
