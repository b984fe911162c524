/*
 * Loads the passes matching the stored card number, email and id. It reports their count to the
 * session repository, then fetches and attaches bonus redeems for each pass by locator. After that
 * it filters the list and wraps it in PassList. Four exception types become distinct Result
 * variants; any other exception propagates to the caller.
 */
package app.passes.jobs

import app.journeys.repository.JourneyRepository
import usecase.UseCase
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.SessionException
import app.net.exception.ValidationFailedException
import app.booking.model.TicketVoucherModel
import app.passes.model.PassList
import app.result.Result
import app.session.SessionRepository
import jobevents.Header
import jobevents.Footer
import jobevents.ItemGroup

internal class GetBonusPassesJob(
    private val passesRepository: JourneyRepository,
    private val userRepository: SessionRepository
) : UseCase<Result<PassList>> {
    /**
     * All three credentials default to null; call() substitutes empty strings if setCredentials
     * was never called.
     */
    private var cardNumber: String? = null
    private var email: String? = null
    private var id: String? = null
    /**
     * Keeps input order and drops null entries. Each type listed below is kept whatever its trip
     * count. Any other type is kept only when availableTrips is above zero, with null counted as
     * 0. For example, an unlisted type with availableTrips null is dropped, while type "13" with 0
     * trips is kept.
     */
    private fun filterPasses(passengers: List<TicketVoucherModel?>): List<TicketVoucherModel> {
        val passengerList = ArrayList<TicketVoucherModel>()
        for (currentPass in passengers) {
            if (currentPass != null) {
                // These voucher types are kept regardless of their remaining trips
                if (currentPass.digitalVoucherType == "10"
                    || currentPass.digitalVoucherType == "87"
                    || currentPass.digitalVoucherType == "88"
                    || currentPass.digitalVoucherType == "89"
                    || currentPass.digitalVoucherType == "13"
                    || currentPass.digitalVoucherType == "14"
                ) {
                    passengerList.add(currentPass)
                } else if ((
                            currentPass.availableTrips ?: 0
                            ) > 0
                ) {
                    passengerList.add(currentPass)
                }
            }
        }
        return passengerList
    }

    fun setCredentials(cardNumber: String?, email: String?, id: String?) {
        this.cardNumber = cardNumber
        this.email = email
        this.id = id
    }

    override fun call(): Result<PassList> {
        return try {
            val passengerList = passesRepository.findCards(
                cardNumber.orEmpty(), email.orEmpty(), id.orEmpty()
            )
            // Receives the unfiltered size, which counts null entries and passes that filterPasses
            // later removes.
            userRepository.setAttempts(passengerList.size)
            for (ticketVoucherModel in passengerList) {
                // Redeems are fetched before filtering, so passes that are later dropped still
                // trigger a lookup.
                val bonusRedeems = passesRepository.getBonusRedeems(
                    ticketVoucherModel?.locator ?: ""
                )
                ticketVoucherModel?.passesRedeem = bonusRedeems
            }
            Result(PassList(filterPasses(passengerList)))
        } catch (c: PaymentException) {
            Result(Header.create())
        } catch (a: ValidationFailedException) {
            Result(ItemGroup.of(a.errors))
        } catch (a: ConnectionException) {
            Result(Footer.create())
        } catch (d: SessionException) {
            Result(Header.create())
        }
    }
}
