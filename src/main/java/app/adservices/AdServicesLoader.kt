/*
 * Runs a caller-supplied factory on a context and turns a NoClassDefFoundError, which is thrown
 * when a referenced class is absent at runtime, into a debug log and a null result; other
 * exceptions still propagate.
 */
package app.adservices

import android.content.Context
import android.util.Log

object AdServicesLoader {

    fun <T> invokeSafely(context: Context, tag: String, manager: (Context) -> T): T? {
        return try {
            manager(context)
        } catch (e: NoClassDefFoundError) {
            Log.d(
                tag,
                "Unable to find adservices code, check manifest for uses-library tag, versionS=${
                    AdServicesVersion.version()
                }"
            )
            null
        }
    }
}
