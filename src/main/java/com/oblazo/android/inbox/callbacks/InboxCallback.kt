/*
 * Turns a successful JSON body into an Inbox built with the stored context and hands it to the
 * abstract onSuccess(inbox). Failures reach onError only when the error id is non-null.
 */
package com.oblazo.android.inbox.callbacks

import android.content.Context
import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.inbox.Inbox
import com.oblazo.android.inbox.models.InboxErrorModel
import org.json.JSONObject

abstract class InboxCallback(val context: Context): BaseCallback() {

	override fun onFail(errorModel: ErrorModel) {
		errorModel.errorCode.errorId?.let {
			onError(it.toInt(), errorModel.errorMessage.errorMessage, errorModel.descriptionMessage)
		}
	}

	override fun onSuccess(json: JSONObject?) {
		try {
			// json.let does not skip null. A null body fails the cast to JSONObject, the exception
			// is printed, and onSuccess is not called.
			json.let {
				onSuccess(Inbox(context, json as JSONObject))
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	abstract fun onSuccess(inbox: Inbox)

	fun showError(inboxErrorModel: InboxErrorModel) {
		inboxErrorModel.errorCode.errorId?.let {
			onError(it.toInt(),inboxErrorModel.errorMessage.errorMessage, inboxErrorModel.descriptionMessage)
		}
	}
}
