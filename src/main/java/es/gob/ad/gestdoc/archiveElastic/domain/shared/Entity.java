package es.gob.ad.gestdoc.archiveElastic.domain.shared;

/**
 * The Interface Entity.
 *
 * @param <E> the element type
 */
public interface Entity<E> {

	/**
	 * Same identity as.
	 *
	 * @param other the other
	 * @return true, if successful
	 */
	boolean sameIdentityAs(E other);
}
