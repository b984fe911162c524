/*
 * Immutable holder of an error code, an error message and an optional description. Equality,
 * hashing and toString all use these three fields.
 */
package com.oblazo.android.inapp.models

/**
 * Contains the error code and message.
 *
 *
 * Extended from [Any].
 */
class InAppErrorModel {
    /**
     * Gets the InAppErrorCode.
     *
     * @return InAppErrorCode.
     */
    val errorCode: InAppErrorCode
    /**
     * Only errorCode is public; the message and description are reachable only through toString
     * and equality.
     */
    private val errorMessage: InAppErrorMessage

    private val descriptionMessage: String?

    /**
     * InAppErrorModel.
     *
     * @param errorCode          InAppErrorCode.
     * @param errorMessage       InAppErrorMessage.
     * @param descriptionMessage Description.
     */
    internal constructor(errorCode: InAppErrorCode, errorMessage: InAppErrorMessage, descriptionMessage: String?) {
        this.errorCode = errorCode
        this.errorMessage = errorMessage
        this.descriptionMessage = descriptionMessage
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppErrorModel) return false

        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        if (descriptionMessage != other.descriptionMessage) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal models hash alike, and a null description
     * contributes 0. For example, hashes 1 and 2 with a null description give (31*1+2)*31 = 1023.
     */
    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + (descriptionMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InAppErrorModel(errorCode=" + errorCode +
        ", errorMessage=" + errorMessage +
        ", descriptionMessage=" + descriptionMessage +
        ")"
    }
}
