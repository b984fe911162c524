/*
 * One extra entry, carrying a numeric type and an order.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

class ResponseExtra {
    @SerializedName("type")
    var type: Int? = -1
        private set

    @SerializedName("order")
    var order: Int? = type
        private set
}
