package com.oblazo.android.inbox.Utils

import org.json.JSONObject

/**
 * Implemented by the screen that opens the inbox when the inbox authenticates through the app's
 * webhook: it gives the body of the authentication request.
 */
interface InboxAuthListener {
    fun getAuthConfig(): JSONObject
}
