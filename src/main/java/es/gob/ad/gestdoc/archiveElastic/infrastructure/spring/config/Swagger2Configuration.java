package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.config;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import javax.annotation.PostConstruct;
import javax.servlet.ServletContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.ApiKey;
import springfox.documentation.service.Contact;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * <p>
 * Clase que configura los archivos necesarios para la generacion automatica de
 * Swagger.
 */
@Configuration
@EnableSwagger2
public class Swagger2Configuration {

	/**
	 * LOGGER para la clase {@link Swagger2Configuration}.
	 */
	private static final Logger logger = LoggerFactory.getLogger(Swagger2Configuration.class);

	/** Version del Swagger generado */
	private static String versionValue;

	/** Contexto de la aplicacion */
	@Autowired
	private ServletContext servletContext;

	/**
	 * Propiedad para el contenido de la version del proyecto generado en el properties
	 * @param version Valor de version
	 */
	@Value("${version}")
	public void setVersion(String version) {
		// The instance setter writes a static field so that the static apiInfo() can read it.
		// Spring calls it during injection, before api() builds the docket.
		Swagger2Configuration.versionValue = version;
	}

	/**
	 * Filtro para mostrar solo los paths que comienzan con /api/
	 * @return Predicado para el filtrado en Swagger
	 */
	private static Predicate<String> apiPath() {
		return PathSelectors.regex("/api/.*");
	}

	/**
	 * Devuelve la informaci&oacute;n general definida para la documentaci&oacute;n Swagger.
	 * 
	 * @return Informaci&oacute;n general de la API
	 */
	private static ApiInfo apiInfo() {
		return new ApiInfoBuilder().title("API-REST de ElasticSearch de Archive").description(
						"Descripci\u00F3n de la API-REST del ElasticSearch de Archive")
				.contact(new Contact("Equipo de soporte", "https://api-docs.example/",
						"soporte@api-docs.example"))
				.version(versionValue).build();
	}
	

	/**
	 * Inicializador que muestra el log informando que el Swagger se ha generado correctamente
	 */
	@PostConstruct
	void initialize() {
		// The context path is empty when deployed at the root, giving '/swagger-ui.html'.
		logger.info(String.format("Swagger2 inicializado, prueba esta URL: '%s/swagger-ui.html'", servletContext.getContextPath()));
	}
	
	/**
	 * Genera la documentaci&oacute;n Swagger para el estandar RestFull
	 * @return La documentacion Swagger
	 */
	@Bean
	public Docket api() {
		// PathSelectors.any() documents every mapped path, not only those under /api/.
		return new Docket(DocumentationType.SWAGGER_2)
				.apiInfo(apiInfo())
				.enable(true)
				.securitySchemes(Lists.newArrayList(apiKey()))
				.select()
				.paths(PathSelectors.any())
				.build();
	}

	private ApiKey apiKey() {
		// Declares a key scheme named Bearer read from the Authorization header. It only appears
		// in the Swagger documentation and enforces nothing on requests.
		return new ApiKey("Bearer", "Authorization", "header");
	}
}
