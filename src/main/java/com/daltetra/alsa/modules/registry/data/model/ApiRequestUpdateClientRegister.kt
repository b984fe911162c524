/*
 * Gson request body for updating a client's data, in which every field is optional.
 */
package com.daltetra.alsa.modules.registry.data.model

import com.google.gson.annotations.SerializedName

data class ApiRequestUpdateClientRegister(

    @SerializedName("sex") private val sex : String? = "",
    @SerializedName("birthDate") private val birthDate : String? = "",
    @SerializedName("giveData") private val giveData : Boolean? = false,
    @SerializedName("giveDataThird") private val giveDataThird: Boolean? = false,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("surname1") private val surname1: String? = null,
    @SerializedName("surname2") private val surname2: String? = null,
    @SerializedName("taxNumber") private val taxNumber: String? = null

)
