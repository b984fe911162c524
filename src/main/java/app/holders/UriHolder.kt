/*
 * Wraps one Android Uri fixed at construction and returns it unchanged.
 */
package app.holders

import android.net.Uri

class UriHolder(private val uri: Uri) {
    fun getUri(): Uri {
        return uri
    }
}
