/*
 * Wraps an iterator and pairs each element with a counter starting at zero; hasNext simply defers
 * to the wrapped iterator.
 */
package app.util.collections

public class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0

    public override fun next(): IndexedValue<T> {
        val currentIndex = index++
        // the counter wrapped past Int.MAX_VALUE
        if (currentIndex < 0) throw ArithmeticException("Index overflow has happened.")
        // The counter has already advanced when iterator.next() runs, so it moves on even if that
        // call throws.
        return IndexedValue(currentIndex, iterator.next())
    }

    public override fun hasNext(): Boolean = iterator.hasNext()
}
