/*
 * Android flag from the "android" key, false when absent and null for an explicit JSON null.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseShowSMSEnabled {
    @SerializedName("android")
    var android: Boolean? = false
        private set
}
