/*
 * Implements JourneyRepository by passing most calls straight to PassNetService with their
 * arguments unchanged. Only applyPromotion and getToken touch the cache, and both use one fixed
 * key, so getToken reads back whatever applyPromotion last stored. Both turn a SessionException
 * from the cache into a DataException.
 */
package app.journey.data

import app.booking.model.PassengerContactData
import app.booking.model.PassengerRecordData
import app.booking.model.TicketVoucherModel
import app.cache.Cache
import app.exceptions.DataException
import app.journeys.repository.JourneyRepository
import app.net.exception.SessionException
import cancellation.AggregateWithFlag
import cancellation.CancellationInfo
import com.daltetra.alsa.modules.booking.domain.model.RequestUniqueTicketModel
import com.daltetra.alsa.modules.journeys.domain.model.BonusRedeemModel
import data.factories.PassNetService

/**
 * Passes, discounts and unique tickets come from the network service; the applied promotion code
 * is kept in the cache so the home screen can show it again.
 */
class JourneyRepositoryImpl(
    private val netService: PassNetService,
    private val cache: Cache
) : JourneyRepository {

    override fun findDiscount(discountCode: String): PassengerContactData =
        netService.getYoungDiscount(discountCode)

    override fun findCards(cardNumber: String, email: String, id: String): List<TicketVoucherModel> =
        netService.getFrequentTravellerPasses(cardNumber, email, id)

    override fun applyPromotion(promotionalCode: String) {
        try {
            cache.put(PROMOTION_CODE_KEY, promotionalCode)
        } catch (e: SessionException) {
            // The SessionException is replaced, not chained, so its message and stack trace do not
            // reach the caller.
            throw DataException("The promotion code could not be stored")
        }
    }

    override fun getBookingPayment(personalId: String, locator: String): CancellationInfo =
        netService.getCancellationInfo(personalId, locator)

    override fun requestUniqueTicket(requestUniqueTicketModel: RequestUniqueTicketModel): PassengerRecordData =
        netService.getUniqueTicket(requestUniqueTicketModel)

    override fun getBooking(personalId: String, locator: String): AggregateWithFlag =
        netService.cancelPass(personalId, locator)

    override fun getBonusRedeems(locator: String): ArrayList<BonusRedeemModel> =
        netService.getBonusRedeems(locator)

    /**
     * The stored promotion code, or "" when none was applied.
     */
    override fun getToken(): String {
        try {
            // The cast to a nullable String lets a missing entry reach the elvis default: with no
            // code stored, the cache gives null and the method returns "". A stored value of
            // another type would throw ClassCastException instead.
            return cache.get(PROMOTION_CODE_KEY, String::class.java) as String? ?: ""
        } catch (e: SessionException) {
            throw DataException("The promotion code could not be read")
        }
    }

    companion object {
        /**
         * applyPromotion writes this key and getToken reads it. Changing it leaves codes stored
         * under the old key unreadable.
         */
        private const val PROMOTION_CODE_KEY = "promotion_code_key"
    }
}
