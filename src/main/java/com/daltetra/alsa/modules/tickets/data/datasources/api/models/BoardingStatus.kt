/*
 * Nested model for boardingStatus in the real-time reply: numeric code plus description.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models

import com.google.gson.annotations.SerializedName

data class BoardingStatus (

    @SerializedName("code")
    var code : Long? = 0,

    @SerializedName("description")
    var description : String? = ""
)
