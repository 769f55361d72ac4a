/*
 * Mutable key made of three string identifiers that holds no logic beyond equality and hashing.
 * Two instances built separately from the same three values are equal and hash alike, so they
 * collapse to one entry in a HashSet or HashMap.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves;

import java.util.Objects;

public class ClaveDocumentElasticsearch {

	private String idExpediente;
	private String idDocumento;
	private String idCentroArchivo;

	public ClaveDocumentElasticsearch(String idExpediente, String idDocumento, String idCentroArchivo) {
		this.idExpediente = idExpediente;
		this.idDocumento = idDocumento;
		this.idCentroArchivo = idCentroArchivo;

	}

	public String getIdExpediente() {
		return idExpediente;
	}

	public void setIdExpediente(String idExpediente) {
		this.idExpediente = idExpediente;
	}

	public String getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}

	public String getIdCentroArchivo() {
		return idCentroArchivo;
	}

	public void setIdCentroArchivo(String idCentroArchivo) {
		this.idCentroArchivo = idCentroArchivo;
	}

	/**
	 * All three fields take part, and setters can change them after construction. A key mutated
	 * while stored in a hash collection stops being found under its new hash.
	 */
	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This check also makes a null argument return false, and it lets subclass instances
        // compare equal.
        if (!(o instanceof ClaveDocumentElasticsearch)) return false;
        ClaveDocumentElasticsearch that = (ClaveDocumentElasticsearch) o;
        // Objects.equals treats two null fields as equal, so keys whose fields are null on both
        // sides still match.
        return Objects.equals(idExpediente, that.idExpediente) &&
               Objects.equals(idDocumento, that.idDocumento) &&
        	   Objects.equals(idCentroArchivo, that.idCentroArchivo) ;
    }

    @Override
    public int hashCode() {
        // This hashes the same fields that equals compares, so equal keys get equal hash codes.
        // Null fields contribute a fixed value instead of throwing.
        return Objects.hash(idExpediente, idDocumento, idCentroArchivo);
    }
}
