/*
 * Wraps a LinkedHashMap built in access order, so get and put move a key to the end and entries
 * lists least recently accessed keys first.
 */
package app.collections

import java.util.LinkedHashMap

class LruHashMap<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {

    private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    operator fun get(key: K) = map[key]

    val entries: Set<Map.Entry<K, V>>
        get() = map.entries

    val isEmpty: Boolean
        get() = map.isEmpty()

    fun put(key: K, value: V) = map.put(key, value)

    fun remove(key: K) = map.remove(key)

}
