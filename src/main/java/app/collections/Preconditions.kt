@file:JvmName("Preconditions")

package app.collections

/**
 * Throws an [IllegalArgumentException] with the given message.
 *
 * @param message the message to be used for the exception
 */
fun throwIllegalArgument(message: String) {
    // This always throws, but it returns Unit, so the compiler still treats code after a call as
    // reachable.
    throw IllegalArgumentException(message)
}

/**
 * Throws an [IllegalStateException] with the given message.
 *
 * @param message the message to be used for the exception
 */
fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}
