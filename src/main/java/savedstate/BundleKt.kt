/*
 * Bundle extensions that forward to Bundle's own methods; putStringList turns the list into an
 * ArrayList, reusing one when given.
 */
package savedstate

import android.os.Bundle

val Bundle.asBundle: Bundle
    get() = this

fun Bundle.putAll(from: Bundle) {
    putAll(from)
}

fun Bundle.putSavedState(key: String, value: Bundle) {
    putBundle(key, value)
}

fun Bundle.putStringList(key: String, value: List<String>) {
    putStringArrayList(key, value.toArrayList<String>())
}

fun Bundle.remove(key: String) {
    remove(key)
}
