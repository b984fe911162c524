/*
 * One partner entry: an active flag, localized link text and title, a sort order, and name,
 * redirect, URL and logo strings.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponsePartners {
    @SerializedName("active")
    var active: Boolean? = null
        private set

    /**
     * These two localized texts stay null when absent, unlike the string fields below, which
     * default to "".
     */
    @SerializedName("linkText")
    var linkText: ResponseBenefitsLocales? = null
        private set

    @SerializedName("title")
    var title: ResponseBenefitsLocales? = null
        private set

    /**
     * Stays -1 when "order" is missing from the JSON.
     */
    @SerializedName("order")
    var order: Int? = -1
        private set

    @SerializedName("partnerName")
    var partnerName: String? = ""
        private set

    @SerializedName("redirectTo")
    var redirectTo: String? = ""
        private set

    @SerializedName("partnerUrl")
    var partnerUrl: String? = ""
        private set

    @SerializedName("logo")
    var logo: String? = ""
        private set
}
