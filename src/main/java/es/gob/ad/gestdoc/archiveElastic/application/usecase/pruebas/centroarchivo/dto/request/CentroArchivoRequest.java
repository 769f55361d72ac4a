package es.gob.ad.gestdoc.archiveElastic.application.usecase.pruebas.centroarchivo.dto.request;

/**
 * Petición de consulta de los centros de archivo.
 */
public class CentroArchivoRequest {
}
