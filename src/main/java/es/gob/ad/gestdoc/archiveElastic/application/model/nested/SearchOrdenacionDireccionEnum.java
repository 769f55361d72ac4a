package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

/**
 * Dirección de la ordenación
 *
 */
public enum SearchOrdenacionDireccionEnum {
    /**
     * Ascendente
     */
    ASC,
    /**
     * Descendente
     */
    DESC
}
