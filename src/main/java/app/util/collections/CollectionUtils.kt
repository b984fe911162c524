package app.util.collections

import java.util.Collections

/**
 * Small list helpers: a one-item list, an empty list and an in-place sort.
 */
object CollectionUtils {

    /** A read-only list holding only the given item. */
    @JvmStatic
    fun <T> listOf(item: T): List<T> = Collections.singletonList(item)

    /** A read-only empty list. */
    @JvmStatic
    fun <T> emptyList(): List<T> = Collections.emptyList()

    /** Sorts the list in place with the comparator. */
    @JvmStatic
    fun <T> sort(list: MutableList<T>, comparator: Comparator<in T>) {
        Collections.sort(list, comparator)
    }
}
