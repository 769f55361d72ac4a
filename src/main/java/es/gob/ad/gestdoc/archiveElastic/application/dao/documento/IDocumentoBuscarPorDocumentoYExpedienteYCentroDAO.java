/*
 * Declares the data access contract for looking up documents by document, expedient and centre
 * together, with request, response and exception types specific to this lookup.
 */
package es.gob.ad.gestdoc.archiveElastic.application.dao.documento;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.dto.request.DocumentoBuscarPorDocumentoYExpedienteYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.dto.response.DocumentoBuscarPorDocumentoYExpedienteYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYExpedienteYCentro.exception.DocumentoBuscarPorDocumentoYExpedienteYCentroException;

import org.springframework.stereotype.Repository;

@Repository
public interface IDocumentoBuscarPorDocumentoYExpedienteYCentroDAO {

	 /**
	  * Implicitly public like every interface method. Errors surface as
	  * DocumentoBuscarPorDocumentoYExpedienteYCentroException.
	  */
	 DocumentoBuscarPorDocumentoYExpedienteYCentroResponse buscarPorDocumentoYExpedienteYCentro(DocumentoBuscarPorDocumentoYExpedienteYCentroRequest request) throws DocumentoBuscarPorDocumentoYExpedienteYCentroException;
}
