/*
 * Exposes a map's entries as a lazy sequence over its entry set.
 */
package app.util.collections

fun <K, V> Map<out K, V>.asSequence(): Sequence<Map.Entry<K, V>> {
    return entries.asSequence()
}
