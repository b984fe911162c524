/*
 * One string read from the "value" key, null when absent.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseValue {
    @SerializedName("value")
    var value: String? = null
        private set
}
