/*
 * Both calls declare the same four exceptions through @Throws, so Java callers must catch or
 * declare connection, payment, validation and session failures.
 */
package app.repository

import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.state.BooleanState
import shared.models.CountryInfoModel
import shared.models.JalraVikUserModel

/**
 * Sign-up to the loyalty club and the country dialling codes its form offers.
 */
interface AlsaPlusRegisterRepository {

    /**
     * The user may be null at the type level, and the outcome comes back as a BooleanState.
     */
    @Throws(ConnectionException::class, PaymentException::class, ValidationFailedException::class, SessionException::class)
    fun registerUser(user: JalraVikUserModel?): BooleanState

    @Throws(ConnectionException::class, PaymentException::class, ValidationFailedException::class, SessionException::class)
    fun getRegisterNames(): List<CountryInfoModel>
}
