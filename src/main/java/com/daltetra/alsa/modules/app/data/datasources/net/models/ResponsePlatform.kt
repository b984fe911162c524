/*
 * Holds the Android ResponseLocalesLanguage texts from the "android" key, null when missing.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponsePlatform {
    @SerializedName("android")
    var android: ResponseLocalesLanguage? = null
        private set
}
