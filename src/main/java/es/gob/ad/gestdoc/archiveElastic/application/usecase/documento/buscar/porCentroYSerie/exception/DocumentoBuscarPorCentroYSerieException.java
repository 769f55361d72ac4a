package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

/**
 * Excepción lanzada cuando ocurre un error al buscar documentos por centro de archivo y serie documental.
 * 
 * <p>Extiende de {@link ArchiveElasticException} y permite mostrar mensajes internacionalizados.</p>
 * 
 */
public class DocumentoBuscarPorCentroYSerieException extends ArchiveElasticException {

	/** Identificador único de versión para la serialización. */
	private static final long serialVersionUID = 5461994451863423530L;

	/**
	 * Constructor con mensaje parametrizado.
	 * 
	 * @param messageSource   fuente de mensajes para internacionalización
	 * @param message         código del mensaje
	 * @param params          parámetros adicionales del mensaje
	 * @param detailedMessage mensaje técnico adicional
	 */
	public DocumentoBuscarPorCentroYSerieException(MessageSource messageSource, String message, Object[] params,
			String detailedMessage) {
		// Passes everything to the base class unchanged. This type only marks which search failed,
		// so callers can catch it apart from the other search exceptions.
		super(messageSource, message, params, detailedMessage);
	}

	/**
	 * Constructor con código de mensaje y parámetros.
	 * 
	 * @param message código del mensaje
	 * @param params  parámetros del mensaje
	 */
	public DocumentoBuscarPorCentroYSerieException(String message, Object[] params) {
		// Variant without a MessageSource or detail text. The message is a code that the params
		// fill in.
		super(message, params);
	}

}
