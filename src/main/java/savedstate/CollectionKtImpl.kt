/*
 * Reuses an ArrayList receiver as is, otherwise copies into a new one; casts unchecked.
 */
package savedstate

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline fun <T> Collection<*>.toArrayListImpl(): ArrayList<T> {
    return if (this is ArrayList<*>) {
        this as ArrayList<T>
    } else {
        ArrayList(this as Collection<T>)
    }
}
