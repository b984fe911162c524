/*
 * Forwards to toArrayListImpl, returning the same list when it already is an ArrayList.
 */
package savedstate

internal fun <T> Collection<*>.toArrayList(): ArrayList<T> {
    return toArrayListImpl()
}
