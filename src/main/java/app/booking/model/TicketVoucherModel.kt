/*
 * Carries one travel voucher's data for display and redemption: trip counts, origin and
 * destination names and stations, validity dates, QR and security fields, lead passenger and
 * applied discount. It implements Serializable, so instances can be written with Java
 * serialization.
 */
package app.booking.model

import com.daltetra.alsa.modules.journeys.domain.model.BonusRedeemModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import java.io.Serializable

/**
 * The three Int counts have no default and must always be passed. passesRedeem is the only var, so
 * it can be replaced after construction.
 */
class TicketVoucherModel(
    val availableTrips: Int?,
    val redeemedTripsNumber: Int?,
    val destinationName: String? = "",
    private val destination: String? = "",
    val originName: String? = "",
    private val origin: String? = "",
    val promotionalCode: String? = "",
    val dateTo: String? = "",
    val dateFrom: String? = "",
    val voucherName: String? = "",
    val voucherTripsNumber: Int?,
    val originStation: StationModel? = null,
    val destinationStation: StationModel? = null,
    val product: String? = "",
    val digitalVoucherType: String? = "",
    val locator: String? = "",
    val qrFormat: String? = "",
    val qrText: String? = "",
    val codeSecurityBu: String? = "",
    val serviceNameType: String? = "",
    val leadPassenger: PassRoute? = null,
    val appliedDiscounts: AppliedDiscount? = null,
    var passesRedeem: ArrayList<BonusRedeemModel>? = null
): Serializable
