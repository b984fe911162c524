/*
 * Filters elements by a runtime Class instead of a reified type, and reverses lists in place.
 */
package app.util.collections

import java.util.Collections

fun <T : Any> Iterable<Any?>.filterIsInstance(klass: Class<T>): List<T> {
    return filterIsInstanceTo<T, ArrayList<T>>(ArrayList(), klass)
}

fun <T : Any, C: MutableCollection<in T>> Iterable<Any?>.filterIsInstanceTo(destination: C, klass: Class<T>): C {
    // Class.isInstance is false for null, so null elements are always dropped.
    for (element in this) if (klass.isInstance(element)) destination.add(element as T)
    return destination
}

fun <T> List<T>.reverseInPlace() {
    Collections.reverse(this)
}
