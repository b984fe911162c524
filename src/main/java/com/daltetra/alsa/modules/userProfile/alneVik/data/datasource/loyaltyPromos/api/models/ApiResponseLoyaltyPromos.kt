/*
 * Holds one loyalty promotion as Gson reads it from JSON, alongside the fields inherited from
 * ErrorEnvelope. Every field is a String, the dates and discount percentage included, and no
 * parsing happens here.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.data.datasource.loyaltyPromos.api.models

import com.google.gson.annotations.SerializedName
import com.daltetra.alsa.app.data.api.ErrorEnvelope

/**
 * The no-argument constructor lets Gson run the initializers, so any key absent from the JSON
 * leaves its field as an empty string.
 */
class ApiResponseLoyaltyPromos : ErrorEnvelope() {
    @SerializedName("promotionalCode")
    val promotionalCode: String = ""

    @SerializedName("promotionCode")
    val promotionCode: String = ""

    @SerializedName("promotionDescription")
    val promotionDescription: String = ""

    @SerializedName("observations")
    val observations: String = ""

    @SerializedName("groupingPromotion")
    val groupingPromotion: String = ""

    @SerializedName("startDatePromotionalCode")
    val startDatePromotionalCode: String = ""

    @SerializedName("endDatePromotionalCode")
    val endDatePromotionalCode: String = ""

    /**
     * Kept as text, so it must be parsed before it can be used in arithmetic.
     */
    @SerializedName("discountPercentage")
    val discountPercentage: String = ""

    @SerializedName("fromSaleDate")
    val fromSaleDate: String = ""

    @SerializedName("endSaleDate")
    val endSaleDate: String = ""

    @SerializedName("pictoPromo")
    val pictoPromo: String = ""

    @SerializedName("dateFrom")
    val dateFrom: String = ""

    @SerializedName("toDate")
    val toDate: String = ""
}
