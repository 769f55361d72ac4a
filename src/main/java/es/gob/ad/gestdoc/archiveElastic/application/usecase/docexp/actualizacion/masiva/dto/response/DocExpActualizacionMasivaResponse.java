/*
 * Response type with no fields or methods, so it carries no data.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.dto.response;

public class DocExpActualizacionMasivaResponse {
}
