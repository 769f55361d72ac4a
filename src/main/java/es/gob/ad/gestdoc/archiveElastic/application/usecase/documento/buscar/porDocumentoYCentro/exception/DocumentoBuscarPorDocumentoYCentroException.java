package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.exception;

import es.gob.ad.gestdoc.archiveElastic.domain.exception.ArchiveElasticException;

import org.springframework.context.MessageSource;

/**
 * Excepción lanzada cuando ocurre un error al buscar documentos por identificador del documento y centro de archivo.
 * 
 * <p>Extiende de {@link ArchiveElasticException} y permite mostrar mensajes internacionalizados.</p>
 * 
 */
public class DocumentoBuscarPorDocumentoYCentroException extends ArchiveElasticException {

	/**
	 * Keep this value fixed. Changing it makes instances serialized earlier fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 4146607600669999283L;

	/**
	 * Constructor con mensaje parametrizado.
	 * 
	 * @param messageSource   fuente de mensajes para internacionalización
	 * @param message         código del mensaje
	 * @param params          parámetros adicionales del mensaje
	 * @param detailedMessage mensaje técnico adicional
	 */
	public DocumentoBuscarPorDocumentoYCentroException(MessageSource messageSource, String message, Object[] params,
			String detailedMessage) {
		// Delegates unchanged to the base class. The distinct type lets callers catch this
		// lookup's failures on their own.
		super(messageSource, message, params, detailedMessage);
	}

	/**
	 * Constructor con código de mensaje y parámetros.
	 * 
	 * @param message código del mensaje
	 * @param params  parámetros del mensaje
	 */
	public DocumentoBuscarPorDocumentoYCentroException(String message, Object[] params) {
		super(message, params);
	}

}
