/*
 * Response holding a list of ElasticsearchObject entries for archive centres.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.pruebas.centroarchivo.dto.response;

import es.gob.ad.gestdoc.archiveElastic.application.usecase.shared.ElasticsearchObject;

import java.util.List;

public class CentroArchivoResponse {
	
	List<ElasticsearchObject> listaCentros;

	/**
	 * Keeps the caller's list reference without copying, so null is accepted and later changes to
	 * that list appear through getListaCentros.
	 */
	public CentroArchivoResponse(final List<ElasticsearchObject> pListaCentros) {
		this.listaCentros = pListaCentros;
	}
	
	/**
	 * @return the listaCentros
	 */
	public List<ElasticsearchObject> getListaCentros() {
		return listaCentros;
	}

	/**
	 * @param listaCentros the listaCentros to set
	 */
	public void setListaCentros(List<ElasticsearchObject> listaCentros) {
		this.listaCentros = listaCentros;
	}
}
