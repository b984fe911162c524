/*
 * Groups a button, a per-platform enabled flag and localized texts; the Android text is reached
 * through locales, then a language, then android.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseMaintenanceConfig {
    @SerializedName("button")
    var button: ResponseButton? = null
        private set

    @SerializedName("enabled")
    var enabled: ResponseEnabled? = null
        private set

    @SerializedName("locales")
    var locales: ResponseLocales? = null
        private set
}
