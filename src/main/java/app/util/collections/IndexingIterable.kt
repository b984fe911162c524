/*
 * Each iterator() call builds a fresh source iterator, so indices restart at zero.
 */
package app.util.collections

public class IndexingIterable<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    public override fun iterator(): Iterator<IndexedValue<T>> {
        return IndexingIterator(iteratorFactory())
    }
}
