package logging

import android.util.Log
import app.contacts.model.ContactKeyModel

/**
 * Writes dated events of the user's contact to logcat.
 */
object EventLogger {

    private const val TAG = "EventLogger"

    fun log(date: String, contactKey: ContactKeyModel?) {
        Log.d(TAG, "$date ${contactKey?.userContactKey.orEmpty()}")
    }
}
