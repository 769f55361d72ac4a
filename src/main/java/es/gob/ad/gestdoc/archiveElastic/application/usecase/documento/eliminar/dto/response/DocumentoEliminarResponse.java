/*
 * Has no fields, so returning it tells the caller only that the call completed.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.eliminar.dto.response;

public class DocumentoEliminarResponse {
}
