/*
 * Wraps one ResponseSection read from the JSON key "section", null when that key is absent.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseExtrasConfig {
    @SerializedName("section")
    var section: ResponseSection? = null
        private set
}
