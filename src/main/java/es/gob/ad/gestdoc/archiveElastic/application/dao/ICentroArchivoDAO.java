package es.gob.ad.gestdoc.archiveElastic.application.dao;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.pruebas.centroarchivo.dto.request.CentroArchivoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.pruebas.centroarchivo.dto.response.CentroArchivoResponse;

import org.springframework.stereotype.Repository;

/**
 * DAO (Data Access Object) para la operación de búsqueda de centros de archivo.
 * 
 * <p>Establece el contrato para acceder a la fuente de datos y recuperar
 * la información de centros de archivo.</p>
 * 
 */
@Repository
public interface ICentroArchivoDAO {
    
    /**
     * Obtiene los centros de archivo según los criterios de la petición.
     * 
     * @param centroArchivoRequest La petición con los criterios de búsqueda.
     * 
     * @return Un objeto {@link CentroArchivoResponse} con los datos de los centros de archivo.
     */
    public CentroArchivoResponse getCentrosArchivo(CentroArchivoRequest centroArchivoRequest);

}
