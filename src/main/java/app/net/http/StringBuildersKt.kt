/*
 * Appends text only when a predicate on the builder's current state holds.
 */
package app.net.http

internal inline fun StringBuilder.appendIf(predicate: (StringBuilder) -> Boolean, text: String): StringBuilder {
    if (predicate(this)) {
        append(text)
    }
    return this
}
