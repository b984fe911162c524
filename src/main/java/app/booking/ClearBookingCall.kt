/*
 * Clears the quick-buy repository's remote bookings and returns a Result, turning any exception
 * into a Header-based failure instead of throwing.
 */
package app.booking

import usecase.UseCase

import app.result.Result
import app.quickbuy.QuickBuyRepository
import jobevents.Header

/**
 * Limpia las reservas del repositorio de compra rápida.
 */
class ClearBookingCall(
    private val repository: QuickBuyRepository,
) : UseCase<Result<Unit>> {

    override fun call(): Result<Unit> =
        try {
            repository.clearRemote()

            // An empty Result means success once clearRemote returns without throwing.
            Result()
        } catch (exception: Exception) {
            Result(Header.create())
        }
}
