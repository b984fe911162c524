/*
 * Keeps elements in an AtomicReferenceArray that is replaced by a larger copy when a write lands
 * past its end. Reads beyond the current length give null.
 */
package app.coroutines.support

import java.util.concurrent.atomic.AtomicReferenceArray

internal class ResizableAtomicArray<T: Any>(initialLength: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T?>(initialLength)

    fun size(): Int = array.length()

    fun getOrNull(index: Int): T? {
        val array = this.array
        return if (index < array.length()) array[index] else null
    }

    fun setGrowing(index: Int, element: T) {
        val cur = array
        val curSize = cur.length()
        if (index < curSize) {
            cur[index] = element
            return
        }
        // The length at least doubles: a length of 4 with index 5 gives 8, and with index 9 gives
        // 10.
        val newSize = (index + 1).coerceAtLeast(curSize * 2)
        val nd = AtomicReferenceArray<T?>(newSize).also {
            for (i in 0 until curSize) it[i] = cur[i]
            it[index] = element
        }
        array = nd
    }
}
