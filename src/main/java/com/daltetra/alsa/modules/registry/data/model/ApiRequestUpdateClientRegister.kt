package com.daltetra.alsa.modules.registry.data.model

import com.google.gson.annotations.SerializedName

data class ApiRequestUpdateClientRegister(

    @SerializedName("sex") private val sex : String? = "",
    @SerializedName("birthDate") private val birthDate : String? = "",
    @SerializedName("giveData") private val giveData : Boolean? = false,
    @SerializedName("giveDataThird") private val giveDataThird: Boolean? = false

)
