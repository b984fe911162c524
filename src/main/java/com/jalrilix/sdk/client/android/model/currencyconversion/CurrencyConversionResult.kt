/*
 * Pairs a conversion outcome with an optional reason, which may be null.
 */
package com.jalrilix.sdk.client.android.model.currencyconversion

data class CurrencyConversionResult(
    val result: ConversionResultType,
    val resultReason: String?
)
