package com.jalrilix.sdk.client.android.model.currencyconversion

/**
 * POJO containing the results of a currency conversion (DCC) request.
 */
data class CurrencyConversionResponse(
    val dccSessionId: String,
    val result: CurrencyConversionResult,
    val proposal: DccProposal
)
