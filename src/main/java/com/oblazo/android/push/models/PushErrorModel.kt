/*
 * A value-style error record: two instances are equal exactly when their code, message and
 * description all match. hashCode combines the same three fields with a factor of 31, so equal
 * instances hash alike, and a null description counts as 0.
 */
package com.oblazo.android.push.models

class PushErrorModel(val errorCode: PushErrorCode, val errorMessage: PushErrorMessage, val descriptionMessage: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushErrorModel) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        if (descriptionMessage != other.descriptionMessage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + (descriptionMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PushErrorModel(errorCode=$errorCode, errorMessage=$errorMessage, descriptionMessage=$descriptionMessage)"
    }
}
