/*
 * Holds one ResponsePlatform per language, English under "en" and Spanish under "es", each null if
 * its key is missing.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseLocales {
    @SerializedName("en")
    var en: ResponsePlatform? = null
        private set

    @SerializedName("es")
    var es: ResponsePlatform? = null
        private set
}
