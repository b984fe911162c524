/*
 * A section with an active flag, a list of ResponseExtra items and a title.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseSection {
    @SerializedName("active")
    var active: Boolean? = null
        private set

    @SerializedName("extras")
    var extras: ArrayList<ResponseExtra>? = null
        private set

    /**
     * Gson fills it through reflection like the other fields, though only this class can read it.
     */
    @SerializedName("title")
    private var title: String? = ""
}
