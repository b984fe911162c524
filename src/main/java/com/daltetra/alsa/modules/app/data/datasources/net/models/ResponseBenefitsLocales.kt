/*
 * Gson model of Spanish and English strings, each empty when its key is absent.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseBenefitsLocales() {
    @SerializedName("es")
    var es: String = ""

    @SerializedName("en")
    var en: String = ""
}
