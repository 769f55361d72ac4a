package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

/**
 * Excepción lanzada cuando ocurre un error al buscar documentos por contenido.
 * 
 * <p>Extiende de {@link ArchiveElasticException} y permite mostrar mensajes internacionalizados.</p>
 * 
 */
public class DocumentoBuscarPorContenidoException extends ArchiveElasticException {

	/** Identificador único de versión para la serialización. */
	private static final long serialVersionUID = -1403719622697290499L;

	/**
	 * Constructor con mensaje parametrizado.
	 * 
	 * @param messageSource   fuente de mensajes para internacionalización
	 * @param message         código del mensaje
	 * @param params          parámetros adicionales del mensaje
	 * @param detailedMessage mensaje técnico adicional
	 */
	public DocumentoBuscarPorContenidoException(MessageSource messageSource, String message, Object[] params,
			String detailedMessage) {
		// Delegates unchanged to ArchiveElasticException. The separate type lets handlers tell a
		// content search failure from the other search failures.
		super(messageSource, message, params, detailedMessage);
	}

	/**
	 * Constructor con código de mensaje y parámetros.
	 * 
	 * @param message código del mensaje
	 * @param params  parámetros del mensaje
	 */
	public DocumentoBuscarPorContenidoException(String message, Object[] params) {
		// Variant without a MessageSource or technical detail. The message is a message code
		// filled from params.
		super(message, params);
	}

}
