package app.booking.mapper

import mapper.ReversibleMapper
import app.booking.api.BookingPassengerRealm
import app.common.id.PassengerFactory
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
import com.daltetra.alsa.modules.stations.domain.models.CountryModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel

class BookingMapper : ReversibleMapper<BookingModel, BookingPassengerRealm> {
    /**
     * Each field is read through a nullable record with fallbacks. The stored document type must
     * match a TypeDocumentIdentity constant name exactly, or valueOf throws
     * IllegalArgumentException; map writes that enum's name, so a value it wrote reads back.
     */
    override fun toDomain(model: BookingPassengerRealm?): BookingModel {

        // The id must parse as an Int, or toInt throws. typeJourney is an ordinal index: a stored
        // "1" selects the second TypeJourney constant, a missing value selects the first, and an
        // index past the last constant throws.
        val bookingModel = BookingModel(
                IntegerUniqueKey((model?.id ?: "").toInt()),
                TypeJourney.values()[model?.typeJourney?.toInt() ?: 0]
        )

        // The record has no bookmark field, so every restored booking is marked as bookmarked.
        bookingModel.bookmarkType = BookingModel.BookmarkType.BOOKMARKED

        // Station ids are parsed back from strings. The country gets only its id, with an empty
        // name, because the record keeps no country name; arriveTo is rebuilt the same way.
        bookingModel.departFrom = StationModel(
                model?.departFromId?.toInt(),
                model?.departFromName,
                CountryModel(
                    model?.departFromCountryId?.toInt(),
                    ""
                )
        )

        bookingModel.arriveTo = StationModel(
                model?.arriveToId?.toInt(),
                model?.arriveToName,
                CountryModel(
                        model?.arriveToCountryId?.toInt(),
                        ""
                )
        )

        // Each buyer field prefers the contact value and falls back to the passenger value when
        // the contact one is null. For example, a null surnameContact with surnamePassenger set
        // gives the buyer the passenger's surname. Email and phone come only from the passenger
        // fields and default to empty.
        val buyerModel = BuyerModel(
            model?.nameContact ?: model?.namePassenger,
            model?.surnameContact ?: model?.surnamePassenger,
            model?.typeDocumentIdentityContact ?: model?.typeDocumentIdentityPassenger,
            model?.documentIdentityContact ?: model?.documentIdentityPassenger,
            model?.emailPassenger ?: "",
            model?.phoneNumberPassenger ?: ""
        )
        // A new positive id is generated on each read, so the restored passenger's id differs
        // between loads. Passenger type defaults to 3 when absent; the creation date isn't stored
        // and takes DateModel's default.
        val passengerModel = PassengerModel(
                PassengerFactory.newPositiveId(),
                TypePassengerModel(
                        0,
                        model?.passengersBookingType?.toInt() ?: 3,
                        false,
                        "",
                        0,
                        0,
                        true
                ),
                PersonModel(
                    1,
                    model?.namePassenger ?: "",
                    model?.surnamePassenger ?: "",
                    DocumentIdentityUserModel(
                        DocumentIdentityUserModel.TypeDocumentIdentity.valueOf(
                            model?.typeDocumentIdentityPassenger ?: ""
                        ),
                        model?.documentIdentityPassenger
                    ),
                    DateModel().date
                )
        )

        // The record holds a single passenger, so the list always has exactly one entry, which map
        // later reads back as mainPassenger.
        val passengers = ArrayList<PassengerModel>()
        passengers.add(passengerModel)

        bookingModel.passengersBooking = PassengerBookingModel(passengers)

        // Restored bookings always have savePayment false.
        bookingModel.paymentInfo = PaymentModel(
                buyerModel,
                false
        )

        return bookingModel
    }

    override fun map(model: BookingModel): BookingPassengerRealm = BookingPassengerRealm(
            id = model.uniqueKey.toString(),
            departFromId = model.departFrom.id.toString(),
            departFromName = model.departFrom.name,
            departFromCountryId = model.departFrom.countryId.toString(),
            arriveToId = model.arriveTo.id.toString(),
            arriveToName = model.arriveTo.name,
            arriveToCountryId = model.arriveTo.countryId.toString(),
            passengersBookingType = model.passengersBooking.mainPassenger.typePassengerModel.type.toString(),
            namePassenger = model.passengersBooking.mainPassenger.name,
            surnamePassenger = model.passengersBooking.mainPassenger.surname,
            emailPassenger = model.paymentInfo.buyerModel.email,
            phoneNumberPassenger = model.paymentInfo.buyerModel.phoneNumber,
            documentIdentityPassenger = model.passengersBooking.mainPassenger.documentIdentityUserModel.value,
            typeDocumentIdentityPassenger = model.passengersBooking.mainPassenger.documentIdentityUserModel.typeDocumentIdentity.name,
            nameContact = model.paymentInfo.buyerModel.name,
            surnameContact = model.paymentInfo.buyerModel.surname,
            documentIdentityContact = model.paymentInfo.buyerModel.documentNumber,
            typeDocumentIdentityContact = model.paymentInfo.buyerModel.documentType,
            typeJourney = model.bookingType.ordinal.toString()
    )

}
