/*
 * Rebuilds a booking model from a saved bookmark returned by the API, replacing each missing field
 * with a fixed default. The API sends numeric values as strings, which are parsed here. The result
 * carries one passenger, a buyer built from the contact fields, and the bookmark and voucher
 * details. BookingToQuickJourneyMapper flattens a booking back into the same kind of string
 * fields.
 */
package app.mapper.booking

import app.common.id.PassengerFactory
import mapper.Mapper
import com.daltetra.alsa.app.domain.models.date.DateModel
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel
import com.daltetra.alsa.modules.quickBuy.data.datasources.api.models.ApiGetBookmarksModel
import com.daltetra.alsa.modules.stations.domain.models.CountryModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel

class ApiBookmarkToBookingMapper : Mapper<ApiGetBookmarksModel, BookingModel> {
    override fun map(model: ApiGetBookmarksModel?): BookingModel? {
        // A null bookmark maps to null rather than to an empty booking.
        model ?: return null

        // Every mapped booking gets the same key 1. A missing journey type is read as code 1, and
        // any non-numeric string makes toInt throw NumberFormatException.
        val booking = BookingModel(
            IntegerUniqueKey(1),
            TypeJourney.getTypeFromCodeTypeJourney((model.typeJourney ?: "1").toInt())
        ).apply {
            // Missing station ids become -1 and missing country ids become 1; country names are
            // left empty.
            departFrom =
                StationModel(
                    (model.departFromId ?: "-1").toInt(),
                    model.departFromName ?: "",
                    CountryModel((model.departFromCountryId ?: "1").toInt(), "")
                )
            arriveTo =
                StationModel(
                    (model.arriveToId ?: "-1").toInt(),
                    model.arriveToName ?: "",
                    CountryModel((model.arriveToCountryId ?: "1").toInt(), "")
                )

            // The contact document type code is resolved to its enum and stored by name, with a
            // missing code defaulting to 1.
            val buyerModel = BuyerModel(
                model.contactName ?: "",
                model.contactSurname ?: "",
                DocumentIdentityUserModel.getDocumentByCodeType(
                    model.contactDocumentIdentityType ?: "1"
                ).name,
                model.contactDocumentIdentity ?: "",
                model.emailPassenger ?: "",
                model.phoneNumberPassenger ?: ""
            )

            // Exactly one passenger is built, with a fresh positive id from PassengerFactory and a
            // passenger type code that defaults to 1. Its document pairs the contact's document
            // type code, stored by ordinal, with the passenger's own document number.
            this.passengersBooking = PassengerBookingModel(
                arrayListOf(
                    PassengerModel(
                        PassengerFactory.newPositiveId(),
                        TypePassengerModel(
                            0,
                            (
                                model.passengersBookingType
                                    ?: "1"
                                ).toInt(),
                            false,
                            "",
                            0,
                            0,
                            true
                        ),
                        PersonModel(
                            1,
                            model.namePassenger ?: "",
                            model.surnamePassenger ?: "",
                            DocumentIdentityUserModel(
                                DocumentIdentityUserModel.getDocumentByCodeType(
                                    model.contactDocumentIdentityType ?: "1"
                                ).ordinal,
                                model.documentIdentityPassenger
                            ),
                            DateModel().date
                        )
                    )
                )
            )

            this.paymentInfo = PaymentModel(buyerModel, false)
            // valueOf throws IllegalArgumentException if the API name matches no BookmarkType;
            // only a null name falls back to BOOKMARKED.
            this.bookmarkType = BookingModel.BookmarkType.valueOf(
                model.bookmarkType ?: BookingModel.BookmarkType.BOOKMARKED.name
            )
            this.voucherLocator = model.voucherLocator ?: ""
            this.voucherTripsTotal = model.voucherTripsTotal ?: ""
            this.voucherTripsAvailable = model.voucherTripsAvailable ?: ""
            // Copied as received, without the empty-string defaults used for the voucher fields
            // above.
            this.redeemedTripsNumber = model.redeemedTripsNumber
            this.digitalVoucherType = model.digitalVoucherType
        }

        return booking
    }
}
