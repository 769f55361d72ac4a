/*
 * Lets a servlet container deploy the application as a web archive. It registers
 * ArchiveElasticApplication as the configuration source, because main is not run in that case.
 */
package es.gob.ad.gestdoc.archiveElastic;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

public class ServletInitializer extends SpringBootServletInitializer {
	@Override
	protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
		return application.sources(ArchiveElasticApplication.class);
	}
}
