package app.booking

import usecase.UseCase

import com.daltetra.alsa.modules.booking.domain.model.BookingModel

import app.result.Result
import app.quickbuy.QuickBuyRepository
import jobevents.Header

/**
 * Guarda una reserva en el repositorio de compra rápida.
 * La reserva a guardar se fija previamente con [setBookingModel].
 */
class SaveBookingCall(
    private val repository: QuickBuyRepository,
) : UseCase<Result<Unit>> {

    /**
     * setBookingModel must be called before call(). Otherwise the lateinit access throws, and the
     * catch turns that into the Header error.
     */
    private lateinit var bookingModel: BookingModel

    fun setBookingModel(bookingModel: BookingModel) {
        this.bookingModel = bookingModel
    }

    override fun call(): Result<Unit> =
        try {
            repository.save(bookingModel)

            Result()
        } catch (exception: Exception) {
            // Every failure maps to the same Header error, with no separate connection case.
            Result(Header.create())
        }
}
