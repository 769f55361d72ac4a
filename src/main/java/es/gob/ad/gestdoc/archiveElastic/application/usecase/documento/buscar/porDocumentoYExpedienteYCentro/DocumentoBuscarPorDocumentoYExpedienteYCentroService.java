package es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro;

import es.gob.ad.gestdoc.archiveElastic.application.dao.documento.IDocumentoBuscarPorDocumentoYExpedienteYCentroDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.dto.request.DocumentoBuscarPorDocumentoYExpedienteYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.dto.response.DocumentoBuscarPorDocumentoYExpedienteYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.exception.DocumentoBuscarPorDocumentoYExpedienteYCentroException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Stateless bean with no fields. The DAO for the three-key search is passed in on each call
 * instead of injected, so callers or tests can supply their own.
 */
@Service
public class DocumentoBuscarPorDocumentoYExpedienteYCentroService {

	private static final Logger logger =
			LoggerFactory.getLogger(DocumentoBuscarPorDocumentoYExpedienteYCentroService.class);

    /**
     * Busca documentos por documento, expediente y centro de archivo.
     * 
     * @param request Objeto DTO con los criterios de búsqueda.
     * @param repository DAO responsable de ejecutar la búsqueda.
     * @return Resultado de búsqueda con documentos encontrados.
     * @throws DocumentoBuscarPorDocumentoYExpedienteYCentroException Si hay errores al buscar.
     */
    public DocumentoBuscarPorDocumentoYExpedienteYCentroResponse buscarPorDocumentoYExpedienteYCentro(
    		DocumentoBuscarPorDocumentoYExpedienteYCentroRequest request,
    		IDocumentoBuscarPorDocumentoYExpedienteYCentroDAO repository)
            throws DocumentoBuscarPorDocumentoYExpedienteYCentroException {
        // Logs a fixed text only, so the request IDs stay out of the log.
        logger.info("DocumentoBuscarPorDocumentoYExpedienteYCentroService.buscarPorDocumentoYExpedienteYCentro");
        // No checks or mapping happen here. The request reaches the DAO as given, its result is
        // returned as is, and its exceptions are not caught.
        return repository.buscarPorDocumentoYExpedienteYCentro(request);
    }
    
}
