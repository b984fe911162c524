/*
 * Single string from the "android" key, "" when that key is missing.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseRedirect {
    @SerializedName("android")
    var android: String? = ""
        private set
}
