/*
 * Resolves a named store file under a datastore folder in the app's private files directory.
 */
package app.datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String): File {
    return File(applicationContext.filesDir, "datastore/" + fileName)
}
