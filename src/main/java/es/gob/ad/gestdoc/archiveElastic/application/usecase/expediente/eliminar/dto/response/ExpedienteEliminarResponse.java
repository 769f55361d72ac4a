/*
 * Empty response type: a deletion returns no data to its caller.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.expediente.eliminar.dto.response;

public class ExpedienteEliminarResponse {

}
