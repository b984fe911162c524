/*
 * Pairs an element with its zero-based position, as IndexingIterator produces.
 */
package app.util.collections

data class IndexedValue<out T>(val index: Int, val value: T)
