/*
 * Request body for updating the user's profile data, turned into JSON by Gson under the key named
 * in each field's SerializedName annotation. Every field is private and has no getter, so the
 * constructor is the only place values enter and Gson reflection is the only reader. The body
 * covers identity, contact, address and credentials, then lifestyle and travel preferences, lists
 * of other transports and hobbies, social login identifiers and data-sharing consents.
 */
package com.daltetra.alsa.modules.userProfile.ownerData.data.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.HobbyModelRequest
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.OtherTransportModelRequest

/**
 * Some property names differ from their JSON keys. For example, surname is sent as "surname1",
 * secondSurname as "surname2", isGiveDataGroup as "giveDataGroup" and isChildren as "children", so
 * renaming a property leaves the payload unchanged. The four Boolean fields are non-null and are
 * always written as true or false. With Gson's default settings, a null String or list is left out
 * of the JSON entirely rather than being sent as null.
 */
class ApiRequestUpdateUserData(
        @SerializedName("name") private var name: String?,
        @SerializedName("surname1") private var surname: String?,
        @SerializedName("surname2") private var secondSurname: String?,
        @SerializedName("taxNumber") private var taxNumber: String?,
        @SerializedName("birthDate") private var birthDate: String?,
        @SerializedName("email") private var email: String?,
        @SerializedName("sex") private var sex: String?,
        @SerializedName("password") private var password: String?,
        @SerializedName("province") private var province: String?,
        @SerializedName("location") private var location: String?,
        @SerializedName("via") private var via: String?,
        @SerializedName("roadName") private var roadName: String?,
        @SerializedName("viaNumber") private var viaNumber: String?,
        @SerializedName("postalCode") private var postalCode: String?,
        @SerializedName("mobilePhone") private var mobilePhone: String?,
        @SerializedName("telephoneNumber") private var telephoneNumber: String?,
        @SerializedName("countryCode") private var countryCode: String?,
        @SerializedName("travelReason") private var travelReason: String?,
        @SerializedName("giveDataGroup") private var isGiveDataGroup: Boolean
        ,
        @SerializedName("occupationCode") private var occupationCode: String?,
        @SerializedName("peopleHome") private var peopleHome: String?,
        @SerializedName("children") private var isChildren: Boolean
        ,
        @SerializedName("ownVehicle") private var ownVehicle: String?
        ,
        @SerializedName("otherTransports") private var otherTransports: List<OtherTransportModelRequest>?,
        @SerializedName("hobbies") private var hobbies: List<HobbyModelRequest>?
        ,
        @SerializedName("favouriteTravellingOrigin") private var favouriteTravellingOrigin: String?
        ,
        @SerializedName("travelTime") private var travelTime: String?
        ,
        @SerializedName("paxType") private var paxType: String?
        ,
        @SerializedName("aisleOrWindow") private var aisleOrWindow: String?
        ,
        @SerializedName("seatPreference") private var seatPreference: String?
        ,
        @SerializedName("alertLanguage")
        private var alertLanguage: String?,
        @SerializedName("socialType") private val socialType: String?,
        @SerializedName("socialId") private val socialId: String?,
        @SerializedName("giveData")
        private val giveData: Boolean,
        @SerializedName("giveDataThird")
        private val giveDataThird: Boolean
)
