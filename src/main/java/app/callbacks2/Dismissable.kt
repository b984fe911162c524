/*
 * Declares one no-argument callback, onDismiss, that returns nothing.
 */
package app.callbacks2

interface Dismissable {
    fun onDismiss()
}
