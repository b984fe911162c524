/*
 * Builds an inbox error model by pairing an error code with the message enum entry at the same
 * position.
 */
package com.oblazo.android.inbox.Utils

import com.oblazo.android.inbox.models.InboxErrorCode
import com.oblazo.android.inbox.models.InboxErrorMessage
import com.oblazo.android.inbox.models.InboxErrorModel

class InboxErrorUtils {

    companion object{
        fun showError(errorCode: InboxErrorCode, message: String?): InboxErrorModel{
            // InboxErrorMessage must list its entries in the same order as InboxErrorCode.
            return InboxErrorModel(InboxErrorCode.values()[errorCode.ordinal], InboxErrorMessage.values()[errorCode.ordinal], message)
        }
    }

}
