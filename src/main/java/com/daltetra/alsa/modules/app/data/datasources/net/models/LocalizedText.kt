/*
 * Holds one text in Spanish and English; @Keep stops code shrinking from renaming or removing the
 * class.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LocalizedText(

    @SerializedName(value = "es")   val es: String?,
    @SerializedName(value = "en") val en: String?
)
