package es.gob.ad.gestdoc.archiveElastic.domain.shared;

/**
 * The Interface ValueObject.
 *
 * @param <T> the generic type
 */
public interface ValueObject<T> {

	/**
	 * Same value as.
	 *
	 * @param other the other
	 * @return true, if successful
	 */
	boolean sameValueAs(T other);
	
}
