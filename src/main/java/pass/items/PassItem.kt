/*
 * Wraps a ticket voucher as a Serializable list item whose layout id comes from
 * EditPassesViewHolderFactory. Each property reads a voucher field on access, with "" or 0 for
 * null, under its own name: for example, currency returns dateTo and origin returns voucherName.
 */
package pass.items

import app.booking.model.TicketVoucherModel
import app.passes.factory.EditPassesViewHolderFactory
import com.daltetra.alsa.modules.journeys.domain.model.BonusRedeemModel
import adapter.Visitable
import java.io.Serializable

class PassItem(
    val pass: TicketVoucherModel
) : Visitable<EditPassesViewHolderFactory>, Serializable {

    val tripCount: Int
        get() = pass.availableTrips ?: 0
    val title: String
        get() = pass.destinationName ?: ""
    val subtitle: String
        get() = pass.digitalVoucherType ?: ""
    val description: String
        get() = pass.locator ?: ""
    val status: String
        get() = pass.originName ?: ""
    /**
     * Passes the redeem list through unchanged, null included, unlike the other properties, which
     * substitute defaults.
     */
    val bonuses: ArrayList<BonusRedeemModel>?
        get() = pass.passesRedeem
    val label: String
        get() = pass.leadPassenger?.fullName ?: ""
    val barcode: String
        get() = pass.product ?: ""
    val holderName: String
        get() = pass.qrFormat ?: ""
    val passengerCount: Int
        get() = pass.redeemedTripsNumber ?: 0
    val currency: String
        get() = pass.dateTo ?: ""
    val seatCount: Int
        get() = pass.voucherTripsNumber ?: 0
    val origin: String
        get() = pass.voucherName ?: ""

    /**
     * Without a factory, the layout id is -1.
     */
    override fun accept(typeViewModelFactory: EditPassesViewHolderFactory?): Int {
        return typeViewModelFactory?.getLayoutId(this) ?: -1
    }
}
