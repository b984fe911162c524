/*
 * One-method contract whose @Throws list makes the four network and session exceptions checked for
 * Java callers; the model may be null, and the result is a BooleanState.
 */
package app.repository

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.state.BooleanState
import shared.models.UpdateRegisterClientModel

/**
 * Upgrades a registered client's data.
 */
interface ClientRegisterRepository {

    @Throws(ConnectionException::class, PaymentException::class, ValidationFailedException::class, SessionException::class)
    fun updateRegisterClient(model: UpdateRegisterClientModel?): BooleanState
}
