/*
 * Flag read from the JSON key "android", false when absent; Gson writes the field directly, past
 * the private setter.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseEnabled {
    @SerializedName("android")
    var android: Boolean? = false
        private set
}
