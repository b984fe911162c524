/*
 * The sets from mutableSetOf are SetBuilder instances, which build casts back to produce a
 * finished read-only set.
 */
package app.util.collections

import java.util.Collections
import kotlin.collections.builders.SetBuilder

/**
 * Any other MutableSet implementation fails this cast with a ClassCastException.
 */
fun <E> build(builder: MutableSet<E>): Set<E> {
    return (builder as SetBuilder<E>).build()
}

fun <E> setOf(element: E): Set<E> = Collections.singleton(element)

fun <E> mutableSetOf(): MutableSet<E> = SetBuilder()
