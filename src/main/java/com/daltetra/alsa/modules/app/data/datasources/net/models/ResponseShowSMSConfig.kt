/*
 * Wraps the ResponseShowSMSEnabled object under "enabled", null when that key is missing.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseShowSMSConfig {
    @SerializedName("enabled")
    var enabled: ResponseShowSMSEnabled? = null
        private set
}
