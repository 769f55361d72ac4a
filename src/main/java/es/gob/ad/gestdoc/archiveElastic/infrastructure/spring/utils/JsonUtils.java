/*
 * Turns any object into indented JSON through one shared ObjectMapper, which registers the Jackson
 * modules found on the classpath so that date types can be written.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * <p>Utilidades de conversión a JSON.</p>
 */
public final class JsonUtils {

	/** Conversor JSON con los módulos de fechas (Joda, java.time) disponibles. */
	private static final ObjectMapper objectMapper = new ObjectMapper().findAndRegisterModules();

	private JsonUtils() {
	}

	/**
	 * Convierte un objeto en su representación JSON indentada.
	 * @param object objeto a convertir
	 * @return JSON indentado
	 * @throws IOException si el objeto no puede convertirse
	 */
	public static String convertObjectToPrettyJsonString(Object object) throws IOException {
		// A writer is derived on each call, so the shared mapper is never reconfigured and
		// concurrent calls do not affect each other.
		return objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(object);
	}
}
