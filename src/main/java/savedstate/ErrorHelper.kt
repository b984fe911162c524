/*
 * Static entry point to Errors.fail; the Nothing type means it never returns.
 */
package savedstate

object ErrorHelper {
    @JvmStatic
    @Suppress("NOTHING_TO_INLINE")
    inline fun fail(message: String): Nothing {
        return Errors.fail(message)
    }
}
