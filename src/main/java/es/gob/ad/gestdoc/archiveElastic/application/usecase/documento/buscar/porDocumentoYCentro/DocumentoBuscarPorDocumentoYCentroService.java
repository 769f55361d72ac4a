package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorDocumentoYCentroDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.dto.request.DocumentoBuscarPorDocumentoYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.dto.response.DocumentoBuscarPorDocumentoYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.exception.DocumentoBuscarPorDocumentoYCentroException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Stateless bean. The DAO is a parameter, not an injected field, so each caller decides which
 * implementation runs the lookup.
 */
@Service
public class DocumentoBuscarPorDocumentoYCentroService {

	private static final Logger logger =
			LoggerFactory.getLogger(DocumentoBuscarPorDocumentoYCentroService.class);

    /**
     * Busca documentos por ID de documento y centro de archivo.
     * 
     * @param request Objeto DTO con los criterios de búsqueda.
     * @param repository DAO responsable de ejecutar la búsqueda.
     * @return Resultado de búsqueda con documentos encontrados.
     * @throws DocumentoBuscarPorDocumentoYCentroException Si hay errores al buscar.
     */
    public DocumentoBuscarPorDocumentoYCentroResponse buscarPorDocumentoYCentro(
    		DocumentoBuscarPorDocumentoYCentroRequest request,
			IDocumentoBuscarPorDocumentoYCentroDAO repository)
            throws DocumentoBuscarPorDocumentoYCentroException {
        // Logs only the method name, not the document or centre IDs.
        logger.info("DocumentoBuscarPorDocumentoYCentroService.buscarPorDocumentoYCentro");
        // Nothing here checks that the IDs are present. Null or empty values and DAO exceptions
        // pass straight through.
        return repository.buscarPorDocumentoYCentro(request);
    }
    
}
