/*
 * Maps each application message constant to a fixed three-digit code string, readable through the
 * public final field code or through getCode(). The constants sit in separate blocks for user
 * access, operation and search, connection, and general request or response errors.
 */
package es.gob.ad.gestdoc.archiveElastic.application.enums;

/**
 * <p> Enum con los códigos de los mensajes de la aplicación. </p> 
 */
public enum ArchiveElasticMessages {
	
	USUARIO_CREDENCIALES_INVALIDAS  ("001"),
	USUARIO_DESHABILITADO           ("002"),
	USUARIO_NO_ENCONTRADO           ("003"),
	USUARIO_AUTHENTICATION_ERROR    ("004"),
	
	OPERATION_ERROR      	 		("020"),
	BUSQUEDA_HIGH_LEVEL_CLIENT_ERROR("021"),
	
	CONNECTION_ELASTICSEARCH_OUT    ("040"),
	CONNECTION_DATABASE_OUT 		("041"),

	GENERAL_ERROR_REQUEST     	  	("060"),
	GENERAL_ERROR_RESPONSE          ("061");


	public final String code;
	
	ArchiveElasticMessages(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
