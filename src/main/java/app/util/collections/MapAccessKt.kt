package app.util.collections

import java.util.NoSuchElementException

fun <K, V> Map<K, V>.getOrFail(key: K): V {
    // Default-supplying maps return their default instead of throwing.
    if (this is DefaultValueMap<K, V>) {
        return this.getOrImplicitDefault(key)
    }

    val value = this.get(key)
    // a present key may still be mapped to null
    if (value == null && !this.containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    }
    @Suppress("UNCHECKED_CAST")
    return value as V
}
