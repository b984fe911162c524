package com.oblazo.android.push.utils

import com.oblazo.android.push.models.PushErrorCode
import com.oblazo.android.push.models.PushErrorMessage
import com.oblazo.android.push.models.PushErrorModel

/**
 * Utility methods for handling Push-specific error representation.
 *
 */
class PushErrorUtils {
    companion object {
        /**
         * Method that show a error message
         *
         * The method shows [PushErrorMessage] that have the same order of the
         * [PushErrorCode], recibe the code and a description and build a
         * [PushErrorModel]
         *
         * @param errorCode   : Error code
         * @param description : Description
         *
         * @return Error message
         */
        @JvmStatic
        fun showError(errorCode: PushErrorCode, description: String?): PushErrorModel {
            // PushErrorMessage must be declared in the same order as PushErrorCode, because both
            // are indexed by this ordinal.
            return PushErrorModel(
                PushErrorCode.values()[errorCode.ordinal],
                PushErrorMessage.values()[errorCode.ordinal],
                description
            )
        }

        /**
         * Method that show a error message
         *
         * The method recibe the error code id and search it in
         * [PushErrorCode].
         *
         * @param id          : error code id
         * @param description : description
         *
         * @return : Error message
         */
        @JvmStatic
        fun showError(id: Int?, description: String?): PushErrorModel {
            // A null or unmatched id falls back to position 0, the first declared code and
            // message.
            var position = 0
            val errorsCodes = PushErrorCode.values()
            // There is no break, so if two codes share an errorId, the later one wins.
            for (errorCode in errorsCodes) {
                if (errorCode.errorId == id) position = errorCode.ordinal
            }
            return PushErrorModel(
                PushErrorCode.values()[position],
                PushErrorMessage.values()[position],
                description
            )
        }
    }
}
