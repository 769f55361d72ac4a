/*
 * Looks up archive centres by handing the request to a caller-supplied ICentroArchivoDAO and
 * returning its response. Unlike the case-file services, it neither logs nor declares a checked
 * exception, and it holds no state.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.pruebas.centroarchivo;

import es.gob.ad.gestdoc.archiveElastic.application.dao.ICentroArchivoDAO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.pruebas.centroarchivo.dto.request.CentroArchivoRequest;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.pruebas.centroarchivo.dto.response.CentroArchivoResponse;

import org.springframework.stereotype.Service;

@Service
public class CentroArchivoService {
	
	public CentroArchivoResponse getCentrosArchivo(final CentroArchivoRequest request, ICentroArchivoDAO repository) {
		return repository.getCentrosArchivo(request);		
	}
}
