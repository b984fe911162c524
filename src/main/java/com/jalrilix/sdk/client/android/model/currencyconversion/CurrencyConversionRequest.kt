package com.jalrilix.sdk.client.android.model.currencyconversion

import com.jalrilix.sdk.client.android.model.CardSource

/**
 * Currency conversion request body
 */
class CurrencyConversionRequest(
    val cardSource: CardSource,
    val transaction: Transaction
)
