/*
 * Declares the data access contract for looking up documents by document and centre, with types
 * specific to this lookup.
 */
package es.gob.ad.gestdoc.archiveElastic.application.dao.documento;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.dto.request.DocumentoBuscarPorDocumentoYCentroRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.dto.response.DocumentoBuscarPorDocumentoYCentroResponse;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.documento.buscar.porDocumentoYCentro.exception.DocumentoBuscarPorDocumentoYCentroException;

import org.springframework.stereotype.Repository;

@Repository
public interface IDocumentoBuscarPorDocumentoYCentroDAO {

	 /**
	  * Declared without public, but interface methods are implicitly public. Errors surface as
	  * DocumentoBuscarPorDocumentoYCentroException.
	  */
	 DocumentoBuscarPorDocumentoYCentroResponse buscarPorDocumentoYCentro(DocumentoBuscarPorDocumentoYCentroRequest request) throws DocumentoBuscarPorDocumentoYCentroException;
}
