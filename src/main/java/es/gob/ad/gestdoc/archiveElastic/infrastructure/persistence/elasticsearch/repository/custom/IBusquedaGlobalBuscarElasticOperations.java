package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository.custom;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.request.BusquedaGlobalBuscarRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.busquedaGlobal.buscar.dto.response.BusquedaGlobalBuscarResponseDetail;

import java.io.IOException;

/**
 * <p>Búsqueda global en los índices configurados.</p>
 */
public interface IBusquedaGlobalBuscarElasticOperations {

	/**
	 * @param request texto, filtros y paginación de la búsqueda
	 * @return resultados de la página pedida, con su resumen, agregaciones y resaltados
	 * @throws IOException si falla la comunicación con Elasticsearch
	 */
	BusquedaGlobalBuscarResponseDetail busquedaGlobalBuscar(BusquedaGlobalBuscarRequest request) throws IOException;
}
