/*
 * Serves an array of enum constants as an immutable list, and answers membership and index lookups
 * in constant time by using each constant's ordinal as its array position.
 */
package app.enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>,
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int get() = entries.size

    override fun contains(element: T): Boolean {
        // Check by identity
        return element.ordinal in entries.indices && entries[element.ordinal] === element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /**
     * Gives a correct answer only while every constant sits at the index equal to its ordinal; a
     * constant that is not at that position gives -1.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Identity lookup finds at most one position, so the first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

}
