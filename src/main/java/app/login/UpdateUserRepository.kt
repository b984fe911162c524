/*
 * Declares the single call that sends a filled OwnerDataModelRequest to update the user's profile.
 */
package app.login

import app.model.gender.OwnerDataModelRequest
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException

/**
 * Sends the user's profile changes to the backend.
 */
interface UpdateUserRepository {
    @Throws(PaymentException::class, ValidationFailedException::class, ConnectionException::class, SessionException::class)
    fun update(request: OwnerDataModelRequest)
}
