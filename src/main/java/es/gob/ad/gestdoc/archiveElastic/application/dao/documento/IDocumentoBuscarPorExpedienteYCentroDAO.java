/*
 * Declares the data access contract for searching documents by expedient and centre, with request,
 * response and exception types specific to this search.
 */
package es.gob.ad.gestdoc.archiveElastic.application.dao.documento;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.dto.request.DocumentoBuscarPorExpedienteYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.dto.response.DocumentoBuscarPorExpedienteYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porExpedienteYCentro.exception.DocumentoBuscarPorExpedienteYCentroException;

import org.springframework.stereotype.Repository;

@Repository
public interface IDocumentoBuscarPorExpedienteYCentroDAO {

	/**
	 * All criteria are carried in the request object. Errors surface as
	 * DocumentoBuscarPorExpedienteYCentroException.
	 */
	public DocumentoBuscarPorExpedienteYCentroResponse buscarPorExpedienteYCentro(DocumentoBuscarPorExpedienteYCentroRequest request) throws DocumentoBuscarPorExpedienteYCentroException;
}
