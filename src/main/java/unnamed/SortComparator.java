package unnamed;

/**
 * Orders two objects for a sort: negative, zero or positive.
 */
public interface SortComparator {

	/**
	 * Swapping the arguments should flip the sign, and equal objects should give zero.
	 */
	int compare(Object first, Object second);
}
