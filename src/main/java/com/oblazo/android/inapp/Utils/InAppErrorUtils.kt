package com.oblazo.android.inapp.Utils

import com.oblazo.android.inapp.models.InAppErrorCode
import com.oblazo.android.inapp.models.InAppErrorMessage
import com.oblazo.android.inapp.models.InAppErrorModel

class InAppErrorUtils {

    companion object {
        /**
         * The error model of the code, with the message of the same position in InAppErrorMessage.
         */
        fun showError(errorCode: InAppErrorCode, msg: String?): InAppErrorModel {
            return InAppErrorModel(errorCode, InAppErrorMessage.values()[errorCode.ordinal], msg)
        }
    }
}
