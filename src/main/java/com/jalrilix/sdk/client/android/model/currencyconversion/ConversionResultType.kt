/*
 * Result categories of a currency conversion; Gson maps each constant to and from the exact string
 * in its SerializedName annotation.
 */
package com.jalrilix.sdk.client.android.model.currencyconversion

import com.google.gson.annotations.SerializedName

enum class ConversionResultType {
    @SerializedName(value = "Allowed")
    ALLOWED,

    @SerializedName(value = "InvalidCard")
    INVALID_CARD,

    @SerializedName(value = "InvalidMerchant")
    INVALID_MERCHANT,

    @SerializedName(value = "NoRate")
    NO_RATE,

    @SerializedName(value = "NotAvailable")
    NOT_AVAILABLE
}
