package es.gob.ad.gestdoc.archiveElastic.application.dao.busquedaGlobal;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.request.BusquedaGlobalBuscarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.response.BusquedaGlobalBuscarResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.exception.BusquedaGlobalBuscarException;

import org.springframework.stereotype.Repository;

/**
 * Contrato de acceso a datos (DAO) para la operación de búsqueda global de la aplicación.
 * 
 * <p>Esta interfaz define los métodos necesarios para acceder a la fuente de información
 * y realizar operaciones de lectura para la funcionalidad de búsqueda global.</p>
 * 
 */
@Repository
public interface IBusquedaGlobalBuscarDAO {

    /**
     * Realiza la búsqueda global en la fuente de datos con los criterios proporcionados.
     * 
     * @param request El objeto {@link BusquedaGlobalBuscarRequest} que contiene todos los criterios de búsqueda.
     * 
     * @return Un objeto {@link BusquedaGlobalBuscarResponse} que encapsula los datos o resultados de la búsqueda.
     * 
     * @throws BusquedaGlobalBuscarException Si ocurre algún error durante la búsqueda.
     */
    BusquedaGlobalBuscarResponse buscar(BusquedaGlobalBuscarRequest request) 
    		throws BusquedaGlobalBuscarException;
}
