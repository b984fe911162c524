/*
 * Copies the booking's outbound and return fare packages onto each passenger request in place,
 * picking for each passenger the price entry whose type matches. Each leg is handled on its own,
 * so a passenger can receive one, both or neither.
 */
package payment.summary

import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryFarePackageRequest
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryPassengerRequest
import app.bookingpayment.request.SummaryRequest

class FarePackageAssigner {

    fun assignPackages(
        listPassengers: List<ApiSummaryPassengerRequest>,
        summaryRequest: SummaryRequest
    ) {
        // With neither package present, no passenger is changed.
        if (summaryRequest.outboundFarePackage == null && summaryRequest.returnFarePackage == null) return

        listPassengers.forEach { passenger ->
            summaryRequest.outboundFarePackage?.let { outbound ->
                if (!outbound.packagePassengers.isNullOrEmpty()) {
                    // findLast picks the last entry whose type string equals
                    // passenger.type.toString(); for types [ADULT, CHILD, ADULT], an ADULT
                    // passenger gets the third. With no match, the prices and promotionCode stay
                    // null while the id and flags are still set.
                    val packagePassenger = outbound.packagePassengers
                        ?.findLast { it.type == passenger.type.toString() }

                    passenger.setOutboundFarePackage(
                        ApiSummaryFarePackageRequest(
                            farePackageId = outbound.farePackageId,
                            genericPackagePrice = packagePassenger?.genericPackagePrice,
                            packagePrice = packagePassenger?.packagePrice,
                            promotionCode = packagePassenger?.promotionCode,
                            cancelablePackage = outbound.cancelablePackage,
                            involvedChangePackage = outbound.involvedChangePackage
                        )
                    )
                }
            }

            summaryRequest.returnFarePackage?.let { returnPckg ->
                if (!returnPckg.packagePassengers.isNullOrEmpty()) {
                    // Mirrors the outbound branch using the return package.
                    val packagePassenger = returnPckg.packagePassengers
                        ?.findLast { it.type == passenger.type.toString() }

                    passenger.setReturnFarePackage(
                        ApiSummaryFarePackageRequest(
                            farePackageId = returnPckg.farePackageId,
                            genericPackagePrice = packagePassenger?.genericPackagePrice,
                            packagePrice = packagePassenger?.packagePrice,
                            promotionCode = packagePassenger?.promotionCode,
                            cancelablePackage = returnPckg.cancelablePackage,
                            involvedChangePackage = returnPckg.involvedChangePackage
                        )
                    )
                }
            }
        }
    }

}
