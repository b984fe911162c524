package com.oblazo.android.commons.models

data class ErrorModel(
   public val errorCode: ErrorCode,
   public val errorMessage: ErrorMessage,
   public val descriptionMessage: String?
) {

    /**
     * Generate de error message to user
     *
     * @return the user message
     */
    fun showError(): String {
        // Lines end with a space before the newline. A null description prints as the text "null".
        var message = "code: ${errorCode.errorId} \n"
        message += "message: ${errorMessage.errorMessage} \n"
        message += "description: $descriptionMessage"
        return message
    }

}
