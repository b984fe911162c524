/*
 * Declares the journey data operations as plain, non-suspending calls that either return a model
 * or throw. Six of them declare network, API and server exceptions. applyPromotion and getToken
 * instead declare network and data exceptions, so callers need to handle both sets.
 */
package app.journeys.repository

import app.booking.model.PassengerContactData
import app.booking.model.PassengerRecordData
import app.booking.model.TicketVoucherModel
import app.exceptions.ApiException
import app.exceptions.DataException
import app.exceptions.NetworkException
import app.exceptions.ServerException
import cancellation.AggregateWithFlag
import cancellation.CancellationInfo
import com.daltetra.alsa.modules.booking.domain.model.RequestUniqueTicketModel
import com.daltetra.alsa.modules.journeys.domain.model.BonusRedeemModel

interface JourneyRepository {
    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun findDiscount(discountCode: String): PassengerContactData
    /**
     * The return type is non-null, so implementations cannot report "no cards" with null.
     */
    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun findCards(cardNumber: String, email: String, id: String): List<TicketVoucherModel>
    /**
     * Returns nothing, so the only signal is a normal return or a NetworkException or
     * DataException.
     */
    @Throws(NetworkException::class, DataException::class)
    fun applyPromotion(promotionalCode: String)
    /**
     * getBookingPayment and getBooking take the same personalId and locator pair but return
     * different models.
     */
    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun getBookingPayment(personalId: String, locator: String): CancellationInfo
    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun requestUniqueTicket(requestUniqueTicketModel: RequestUniqueTicketModel): PassengerRecordData
    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun getBooking(personalId: String, locator: String): AggregateWithFlag
    /**
     * The return type is a mutable ArrayList rather than List, so callers may change the returned
     * collection.
     */
    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun getBonusRedeems(locator: String): ArrayList<BonusRedeemModel>
    @Throws(NetworkException::class, DataException::class)
    fun getToken(): String
}
