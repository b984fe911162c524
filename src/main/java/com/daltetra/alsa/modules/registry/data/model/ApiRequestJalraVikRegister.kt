/*
 * Gson request body for a registration; its private fields are read only through serialization.
 */
package com.daltetra.alsa.modules.registry.data.model

import com.google.gson.annotations.SerializedName

class ApiRequestJalraVikRegister(
    @SerializedName("name") private val name: String = "",
    @SerializedName("surname1") private val surname: String = "",
    @SerializedName("taxNumber") private val taxNumber: String = "",
    @SerializedName("birthDate") private val birthDate: String = "",
    @SerializedName("email") private val email: String = "",
    @SerializedName("password") private val password: String = "",
    @SerializedName("phoneNumber") private val phoneNumber: String = "",
    @SerializedName("promoCode") private val promoCode: String = "",
    @SerializedName("giveData") private val giveData : Boolean,
    @SerializedName("giveDataThird") private val giveDataThird: Boolean,
    @SerializedName("accessType") private val accessType: String,
    @SerializedName("externalAccessId") private val externalAccessId : String
)
