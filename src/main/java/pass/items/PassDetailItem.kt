/*
 * Wraps a ticket voucher as a list item for an adapter whose view types come from
 * StationViewTypeFactory. Each property reads one voucher field on every access, turning a null
 * String into an empty string and a null count into 0. Property names differ from the fields they
 * read: for example, primaryColor returns the lead passenger's name and holderName returns the
 * origin name.
 */
package pass.items

import app.booking.model.TicketVoucherModel
import app.passes.factory.StationViewTypeFactory
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import adapter.Visitable

class PassDetailItem(
    val pass: TicketVoucherModel
) : Visitable<StationViewTypeFactory> {

    val tripCount: Int
        get() = pass.availableTrips ?: 0
    val title: String
        get() = pass.dateFrom ?: ""
    val subtitle: String
        get() = pass.dateTo ?: ""
    /**
     * The only property not read from the voucher; it is mutable and starts at a fixed color
     * string.
     */
    var backgroundColor: String = "#41e6ba"
    val description: String
        get() = pass.destinationName ?: ""
    val station: StationModel?
        get() = pass.destinationStation
    val status: String
        get() = pass.digitalVoucherType ?: ""
    val logoUrl: String
        get() = pass.appliedDiscounts?.discountShortName ?: ""
    val primaryColor: String
        get() = pass.leadPassenger?.name ?: ""
    val secondaryColor: String
        get() = pass.leadPassenger?.firstSurname ?: ""
    val barcode: String
        get() = pass.locator ?: ""
    val tertiaryColor: String
        get() = pass.leadPassenger?.secondSurname ?: ""
    val holderName: String
        get() = pass.originName ?: ""
    val destination: StationModel?
        get() = pass.originStation
    val accentColor: String
        get() = pass.leadPassenger?.fullName ?: ""
    val currency: String
        get() = pass.product ?: ""
    val priceText: String
        get() = pass.promotionalCode ?: ""
    val seatClass: String
        get() = pass.qrFormat ?: ""
    val travelDate: String
        get() = pass.qrText ?: ""
    val passengerCount: Int
        get() = pass.redeemedTripsNumber ?: 0
    val seatCount: Int
        get() = pass.voucherTripsNumber ?: 0
    val note: String
        get() = pass.voucherName ?: ""

    /**
     * Asks the factory for this item's view type, or returns -1 when no factory is given.
     */
    override fun accept(typeViewModelFactory: StationViewTypeFactory?): Int {
        return typeViewModelFactory?.getViewType(this) ?: -1
    }
}
