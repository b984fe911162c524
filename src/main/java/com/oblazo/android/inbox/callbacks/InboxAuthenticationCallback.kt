/*
 * Adapts BaseCallback for authentication. A JSON success body is reduced to its token string and
 * passed to the abstract onSuccess(token). An error model is flattened into onError's code,
 * message and description.
 */
package com.oblazo.android.inbox.callbacks

import android.content.Context
import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.inbox.models.InboxErrorModel
import java.io.UnsupportedEncodingException
import org.json.JSONException
import org.json.JSONObject

abstract class InboxAuthenticationCallback(context: Context) : BaseCallback() {

    private val TOKEN: String = "token"

    override fun onFail(errorModel: ErrorModel) {
        // Errors whose errorId is null are dropped without calling onError. Otherwise the id is
        // converted with toInt, as showError does.
        errorModel.errorCode.errorId?.let {
            onError(it.toInt(), errorModel.errorMessage.errorMessage, errorModel.descriptionMessage)
        }
    }

    override fun onSuccess(json: JSONObject?) {
        try {
            json?.let {
                // A body without a token key yields an empty string, and a null body calls
                // nothing. Any exception thrown by the subclass handler is printed and swallowed.
                val token = if (it.has(TOKEN)) it.getString(TOKEN) else ""
                onSuccess(token)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(UnsupportedEncodingException::class, JSONException::class)
    abstract fun onSuccess(token: String)

    fun showError(inboxErrorModel: InboxErrorModel) {
        inboxErrorModel.errorCode.errorId?.let {
            onError(it.toInt(),inboxErrorModel.errorMessage.errorMessage, inboxErrorModel.descriptionMessage)
        }
    }
}
