/*
 * Holds one quick-buy journey as Gson maps it to and from JSON: the origin and destination (id,
 * name and country id for each), a booking type, the passenger's name, contact and
 * identity-document details, the same details for a separate contact person, and a journey type.
 */
package com.daltetra.alsa.modules.quickBuy.data.datasources.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

/**
 * Every JSON key matches its property name, and every property is a nullable String, so an absent
 * key leaves that property null. The properties are private and cannot be read from outside the
 * class, but the data-class toString still prints all twenty of them, including email, phone and
 * document numbers. The default for contactSurname applies only when Kotlin code calls the
 * constructor and leaves that argument out.
 */
data class ApiQuickJourneyModel(

		@SerializedName("departFromId")
		private val departFromId: String?,

		@SerializedName("departFromName")
		private val departFromName: String?,

		@SerializedName("departFromCountryId")
		private val departFromCountryId: String?,

		@SerializedName("arriveToId")
		private val arriveToId: String?,

		@SerializedName("arriveToName")
		private val arriveToName: String?,

		@SerializedName("arriveToCountryId")
		private val arriveToCountryId: String?,

		@SerializedName("passengersBookingType")
		private val passengersBookingType: String?,

		@SerializedName("namePassenger")
		private val namePassenger: String?,

		@SerializedName("surnamePassenger")
		private val surnamePassenger: String?,

		@SerializedName("emailPassenger")
		private val emailPassenger: String?,

		@SerializedName("phoneNumberPassenger")
		private val phoneNumberPassenger: String?,

		@SerializedName("typeDocumentIdentityPassenger")
		private val typeDocumentIdentityPassenger: String?,

		@SerializedName("documentIdentityPassenger")
		private val documentIdentityPassenger: String?,

		@SerializedName("contactName")
		private val contactName: String?,

		@SerializedName("contactSurname")
		private val contactSurname: String? = "",

		@SerializedName("contactEmail")
		private val contactEmail: String?,

		@SerializedName("contactPhoneNumber")
		private val contactPhoneNumber: String?,

		@SerializedName("contactDocumentIdentityType")
		private val contactDocumentIdentityType: String?,

		@SerializedName("contactDocumentIdentity")
		private val contactDocumentIdentity: String?,

		@SerializedName("typeJourney")
		private val typeJourney: String?

): ErrorEnvelope()
