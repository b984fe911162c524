/*
 * A map whose getOrImplicitDefault takes over getOrFail's lookup and missing-key exception.
 */
package app.util.collections

internal interface DefaultValueMap<K, out V> : Map<K, V> {
    fun getOrImplicitDefault(key: K): V
}
