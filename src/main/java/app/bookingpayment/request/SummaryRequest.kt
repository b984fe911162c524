package app.bookingpayment.request

import com.daltetra.alsa.modules.journeys.domain.model.FareModel
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel

/**
 * What the price summary of a booking is asked for: the passengers, the chosen fares or fare
 * packages of each leg, and the insurance, SMS, points and wallet choices.
 */
open class SummaryRequest(
    val passengerModels: List<PassengerModel>?,
    val outboundFareModel: FareModel?,
    val returnFareModel: FareModel?,
    val outboundFarePackage: FarePackageModel?,
    val returnFarePackage: FarePackageModel?,
    val hasInsurance: Boolean,
    val sendTicketToSms: Boolean,
    val discountBusPlus: Int?,
    val isPayWithWallet: Boolean
)
