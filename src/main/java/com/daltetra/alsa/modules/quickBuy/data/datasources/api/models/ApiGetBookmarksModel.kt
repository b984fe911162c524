/*
 * Gson model for one bookmark as the API returns it. Each field reads the JSON key named in its
 * @SerializedName. It carries the departure and arrival places, the passenger's and the contact's
 * details, the journey and bookmark type, and voucher data. Every field is nullable except the
 * redeemed-trip count.
 */
package com.daltetra.alsa.modules.quickBuy.data.datasources.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

/**
 * The redeemed count is read from the key "voucherRedeemedTripsNumber" and is an Int, while the
 * voucher total and available counts arrive as strings. The defaults on contactSurname and
 * redeemedTripsNumber apply only when this constructor is called. If Gson builds the object
 * without calling it, a missing key leaves contactSurname null and the count 0.
 */
data class ApiGetBookmarksModel(
    @SerializedName("departFromId")
    val departFromId: String?,
    @SerializedName("departFromName")
    val departFromName: String?,
    @SerializedName("departFromCountryId")
    val departFromCountryId: String?,
    @SerializedName("arriveToId")
    val arriveToId: String?,
    @SerializedName("arriveToName")
    val arriveToName: String?,
    @SerializedName("arriveToCountryId")
    val arriveToCountryId: String?,
    @SerializedName("passengersBookingType")
    val passengersBookingType: String?,
    @SerializedName("namePassenger")
    val namePassenger: String?,
    @SerializedName("surnamePassenger")
    val surnamePassenger: String?,
    @SerializedName("emailPassenger")
    val emailPassenger: String?,
    @SerializedName("phoneNumberPassenger")
    val phoneNumberPassenger: String?,
    @SerializedName("typeDocumentIdentityPassenger")
    private val typeDocumentIdentityPassenger: String?,
    @SerializedName("documentIdentityPassenger")
    val documentIdentityPassenger: String?,
    @SerializedName("contactName")
    val contactName: String?,
    @SerializedName("contactSurname")
    val contactSurname: String? = "",
    @SerializedName("contactEmail")
    private val contactEmail: String?,
    @SerializedName("contactPhoneNumber")
    private val contactPhoneNumber: String?,
    @SerializedName("contactDocumentIdentityType")
    val contactDocumentIdentityType: String?,
    @SerializedName("contactDocumentIdentity")
    val contactDocumentIdentity: String?,
    @SerializedName("typeJourney")
    val typeJourney: String?,
    @SerializedName("bookmarkType")
    val bookmarkType: String?,
    @SerializedName("voucherLocator")
    val voucherLocator: String?,
    @SerializedName("voucherTripsTotal")
    val voucherTripsTotal: String?,
    @SerializedName("voucherTripsAvailable")
    val voucherTripsAvailable: String?,
    @SerializedName("voucherRedeemedTripsNumber")
    val redeemedTripsNumber: Int = 0,
    @SerializedName("digitalVoucherType")
    val digitalVoucherType: String?,
) : ErrorEnvelope()
