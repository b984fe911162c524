/*
 * Holds one passenger booking as a Realm-persisted object. It records the route ends by id, name
 * and country id, the booking and journey types, and the identity details of the passenger and the
 * contact.
 */
package app.booking.api

import io.realm.RealmObject

/**
 * The class is open, and every parameter defaults to an empty string, so Realm gets a no-argument
 * constructor. Fields start empty but can still be set to null later.
 */
open class BookingPassengerRealm(
        var id: String? = "",
        var departFromId: String? = "",
        var departFromName: String? = "",
        var departFromCountryId: String? = "",
        var arriveToId: String? = "",
        var arriveToName: String? = "",
        var arriveToCountryId: String? = "",
        var passengersBookingType: String? = "",
        var namePassenger: String? = "",
        var surnamePassenger: String? = "",
        var emailPassenger: String? = "",
        var phoneNumberPassenger: String? = "",
        var documentIdentityPassenger: String? = "",
        var typeDocumentIdentityPassenger: String? = "",
        var nameContact: String? = "",
        var surnameContact: String? = "",
        var documentIdentityContact: String? = "",
        var typeDocumentIdentityContact: String? = "",
        var typeJourney: String? = ""

): RealmObject()
