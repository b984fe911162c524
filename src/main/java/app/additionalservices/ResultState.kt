/*
 * Wraps one success flag, set at construction and kept private.
 */
package app.additionalservices

class ResultState(isSuccessful: Boolean) {
    private val successful: Boolean = isSuccessful
}
