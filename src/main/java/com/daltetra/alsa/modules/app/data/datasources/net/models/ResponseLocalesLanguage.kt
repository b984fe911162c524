/*
 * Innermost level of the maintenance locales: a content text and a button text, each "" when its
 * key is missing.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseLocalesLanguage {
    @SerializedName("content")
    var content: String? = ""
        private set

    @SerializedName("buttonText")
    var buttonText: String? = ""
        private set
}
