/*
 * Returns the class's qualifiedName, which is null for local or anonymous classes.
 */
package app.viewmodel2

import kotlin.reflect.KClass

fun <T : Any> KClass<T>.canonicalName(): String? {
    return qualifiedName
}
