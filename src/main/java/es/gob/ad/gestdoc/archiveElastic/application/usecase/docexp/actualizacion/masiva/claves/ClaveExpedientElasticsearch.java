/*
 * Mutable two-field key that is equal to another key when both strings match. Hashing uses the
 * same pair, so separately built keys with identical values collapse to one hash-collection entry.
 */
package es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves;

import java.util.Objects;

public class ClaveExpedientElasticsearch {

	private String idExpediente;
	private String idCentroArchivo;

	public ClaveExpedientElasticsearch(String idExpediente, String idCentroArchivo) {
		this.idExpediente = idExpediente;
		this.idCentroArchivo = idCentroArchivo;
	}

	public String getIdExpediente() {
		return idExpediente;
	}

	public void setIdExpediente(String idExpediente) {
		this.idExpediente = idExpediente;
	}

	public String getIdCentroArchivo() {
		return idCentroArchivo;
	}

	public void setIdCentroArchivo(String idCentroArchivo) {
		this.idCentroArchivo = idCentroArchivo;
	}

	/**
	 * Setters can change either field, and changing one after the key is stored in a hash
	 * collection breaks lookup of that entry.
	 */
	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClaveExpedientElasticsearch)) return false;
        ClaveExpedientElasticsearch that = (ClaveExpedientElasticsearch) o;
        // Objects.equals lets two nulls match, so a key with a null field is equal only to keys
        // null in that same field.
        return Objects.equals(idExpediente, that.idExpediente) &&
               Objects.equals(idCentroArchivo, that.idCentroArchivo) ;
    }

    @Override
    public int hashCode() {
        // This hashes the same fields as equals, keeping the equal-implies-same-hash rule.
        return Objects.hash(idExpediente, idCentroArchivo);
    }
}
