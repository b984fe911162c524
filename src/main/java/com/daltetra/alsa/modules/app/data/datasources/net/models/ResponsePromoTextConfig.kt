/*
 * Four strings read from "property", "value", "es" and "en", each "" when its key is absent and
 * null when the JSON gives null.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponsePromoTextConfig {
    @SerializedName("property")
    var property: String? = ""
        private set

    @SerializedName("value")
    var value: String? = ""
        private set

    @SerializedName("es")
    var es: String? = ""
        private set

    @SerializedName("en")
    var en: String? = ""
        private set
}
