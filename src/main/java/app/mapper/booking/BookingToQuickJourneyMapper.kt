/*
 * Flattens a booking into the string fields of an ApiQuickJourneyModel, taking the stations, the
 * main passenger, the buyer's contact data and the journey type. Ids and codes are turned into
 * strings with toString.
 */
package app.mapper.booking

import mapper.Mapper
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.quickBuy.data.datasources.api.models.ApiQuickJourneyModel

class BookingToQuickJourneyMapper : Mapper<BookingModel, ApiQuickJourneyModel> {
    override fun map(booking: BookingModel): ApiQuickJourneyModel {

        // Arguments are positional, so their order must match the model's constructor. Buyer email
        // and phone are sent twice: once beside the passenger fields and once with the buyer's
        // name and document.
        return ApiQuickJourneyModel(
            booking.departFrom.id.toString(),
            booking.departFrom.name,
            booking.departFrom.countryId.toString(),
            booking.arriveTo.id.toString(),
            booking.arriveTo.name,
            booking.arriveTo.countryId.toString(),
            booking.passengersBooking.mainPassenger.typePassengerModel.type.toString(),
            booking.passengersBooking.mainPassenger.name,
            booking.passengersBooking.mainPassenger.surname,
            booking.paymentInfo.buyerModel.email,
            booking.paymentInfo.buyerModel.phoneNumber,
            booking.passengersBooking.mainPassenger.documentIdentityUserModel.typeDocumentIdentity.codeType,
            booking.passengersBooking.mainPassenger.documentIdentityUserModel.value,
            booking.paymentInfo.buyerModel.name,
            booking.paymentInfo.buyerModel.surname,
            booking.paymentInfo.buyerModel.email,
            booking.paymentInfo.buyerModel.phoneNumber,
            booking.paymentInfo.buyerModel.documentCodeType,
            booking.paymentInfo.buyerModel.documentNumber,
            booking.bookingType.getCodeTypeJourney().toString()
        )
    }
}
