/*
 * Pairs English and Spanish ResponseValue entries from the keys "en" and "es"; either stays null
 * when its key is missing.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseLabels {
    @SerializedName("en")
    var en: ResponseValue? = null
        private set

    @SerializedName("es")
    var es: ResponseValue? = null
        private set
}
