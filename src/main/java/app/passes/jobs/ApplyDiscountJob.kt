/*
 * Looks up a discount by code and, if the lookup carries a promotional code, applies that code
 * through the same repository. The found data is returned either way.
 */
package app.passes.jobs

import app.booking.model.PassengerContactData
import app.journeys.repository.JourneyRepository
import usecase.UseCase
import app.result.Result
import jobevents.Header

internal class ApplyDiscountJob(private val repository: JourneyRepository) : UseCase<Result<PassengerContactData>> {
    /**
     * Stays null until setDiscountCode runs; call() then sends an empty string.
     */
    private var discountCode: String? = null

    fun setDiscountCode(discountCode: String?) {
        this.discountCode = discountCode
    }

    override fun call(): Result<PassengerContactData> {
        return try {
            val passengerContactData = repository.findDiscount(
                discountCode.orEmpty()
            )
            if (!passengerContactData.promotionalCode.isNullOrEmpty()) {
                repository.applyPromotion(passengerContactData.promotionalCode.orEmpty())
            }
            Result(passengerContactData)
        } catch (e: Exception) {
            // Any exception, from the lookup or from applyPromotion, yields a Header.create()
            // result instead of the data.
            Result(Header.create())
        }

    }

}
