/*
 * Starts the Spring Boot application. Once the context reports it is ready, it asks the injected
 * index-administration component to regenerate the current index if that index is empty.
 */
package es.gob.ad.gestdoc.archiveElastic;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom.IAdminIndexOperations;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;

@SpringBootApplication
public class ArchiveElasticApplication {
	private static final Logger logger = LoggerFactory.getLogger(ArchiveElasticApplication.class);

	/**
	 * Spring injects this field. It is read only in afterStartup, which runs after
	 * ApplicationReadyEvent, so injection is already complete by then.
	 */
	@Autowired
	IAdminIndexOperations adminIndexOperations;

	public static void main(String[] args) {
		SpringApplication.run(ArchiveElasticApplication.class, args);
	}

	// Regenera el índice actual, si está vacío, una vez arrancada la aplicación
	@EventListener(ApplicationReadyEvent.class)
	public void afterStartup() {
		try {
			adminIndexOperations.regenerateCurrentIndexIfEmpty();
		} catch (Exception e) {
			logger.error("No se pudo regenerar el índice");
		}
	}
}
