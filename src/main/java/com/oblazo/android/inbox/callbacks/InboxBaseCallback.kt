/*
 * Base for inbox callbacks that carry no payload. showError forwards an InboxErrorModel's id,
 * message and description to onError, and passes a null id through unchanged.
 */
package com.oblazo.android.inbox.callbacks

import android.content.Context
import com.oblazo.android.inbox.models.InboxErrorModel

abstract class InboxBaseCallback(private val context: Context) {

    abstract fun onSuccess()

    abstract fun onError(errorId: Int?, errorMessage: String?, descriptionMessage: String?)

    fun showError(inboxErrorModel: InboxErrorModel) {
        onError(inboxErrorModel.errorCode.errorId, inboxErrorModel.errorMessage.errorMessage, inboxErrorModel.descriptionMessage)
    }
}
