package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorContenidoDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.dto.request.DocumentoBuscarPorContenidoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.dto.response.DocumentoBuscarPorContenidoResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porContenido.exception.DocumentoBuscarPorContenidoException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Follows the same pattern as the other search services: no fields, and the DAO is supplied per
 * call, so the bean holds no state of its own.
 */
@Service
public class DocumentoBuscarPorContenidoService {

	private static final Logger logger = LoggerFactory.getLogger(DocumentoBuscarPorContenidoService.class);

    /**
     * Busca documentos por contenido textual del documento.
     * 
     * @param request Objeto DTO con la consulta del contenido.
     * @param repository DAO responsable de ejecutar la búsqueda.
     * @return Resultado de búsqueda con documentos encontrados.
     * @throws DocumentoBuscarPorContenidoException Si hay errores al buscar.
     */
    public DocumentoBuscarPorContenidoResponse buscarPorContenido(
    		DocumentoBuscarPorContenidoRequest request, IDocumentoBuscarPorContenidoDAO repository)
            throws DocumentoBuscarPorContenidoException {
        logger.info("DocumentoBuscarPorContenidoService.buscarPorContenido");
        // The request is neither checked nor logged. Only the method name is logged, so the query
        // text never reaches the log here.
        return repository.buscarPorContenido(request);
    }
}
