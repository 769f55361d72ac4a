package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorCentroYSerieDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.dto.request.DocumentoBuscarPorCentroYSerieRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.dto.response.DocumentoBuscarPorCentroYSerieResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porCentroYSerie.exception.DocumentoBuscarPorCentroYSerieException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Stateless bean with no injected fields, so one instance can serve concurrent calls. The DAO
 * arrives with each call, which lets the caller pick the implementation.
 */
@Service
public class DocumentoBuscarPorCentroYSerieService {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorCentroYSerieService.class);

    /**
     * Busca documentos por ID de centro de archivo y serie documental.
     * 
     * @param request Objeto DTO con el ID del centro y la serie.
     * @param repository DAO responsable de ejecutar la búsqueda.
     * @return Resultado de búsqueda con documentos encontrados.
     * @throws DocumentoBuscarPorCentroYSerieException Si hay errores al buscar.
     */
    public DocumentoBuscarPorCentroYSerieResponse buscarPorCentroYSerie(
    		DocumentoBuscarPorCentroYSerieRequest request, IDocumentoBuscarPorCentroYSerieDAO repository)
            throws DocumentoBuscarPorCentroYSerieException {
        logger.info("DocumentoBuscarPorCentroYSerieService.buscarPorCentroYSerie");
        // Nothing is validated or wrapped here. A null request or field reaches the DAO as is, and
        // the DAO's exception propagates unchanged.
        return repository.buscarPorCentroYSerie(request);
    }
}
