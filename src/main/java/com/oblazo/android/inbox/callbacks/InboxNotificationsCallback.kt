/*
 * Wraps a successful body in a single InboxNotification and calls the abstract onSuccess, passing
 * null when building the notification throws. Failures become onError calls, which are skipped
 * when the error id is null.
 */
package com.oblazo.android.inbox.callbacks

import android.content.Context
import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.inbox.models.InboxErrorModel
import com.oblazo.android.inbox.models.InboxNotification
import org.json.JSONObject

abstract class InboxNotificationsCallback(private val context: Context): BaseCallback() {

	override fun onFail(errorModel: ErrorModel) {
		errorModel.errorCode.errorId?.let {
			onError(it.toInt(), errorModel.errorMessage.errorMessage, errorModel.descriptionMessage)
		}
	}

	override fun onSuccess(json: JSONObject?) {
		var notification: InboxNotification? = null
		try {
			// A null body fails the cast and yields a null notification. With a null lastCountCheck, the
			// notification's read flag stays false.
			json.let {
				notification = InboxNotification(context, json as JSONObject, null)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		// This call is outside the try, so exceptions thrown by the subclass handler are not
		// caught here, unlike in InboxCallback.
		onSuccess(notification)
	}

	abstract fun onSuccess(notification: InboxNotification?)

	fun showError(inboxErrorModel: InboxErrorModel) {
		inboxErrorModel.errorCode.errorId?.let {
			onError(it.toInt(),inboxErrorModel.errorMessage.errorMessage, inboxErrorModel.descriptionMessage)
		}
	}
}
