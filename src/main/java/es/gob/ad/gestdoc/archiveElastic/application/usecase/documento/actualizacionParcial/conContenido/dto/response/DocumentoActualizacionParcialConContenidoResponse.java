/*
 * Response type with no fields or methods, so it carries no data.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.actualizacionParcial.conContenido.dto.response;

public class DocumentoActualizacionParcialConContenidoResponse {

}
