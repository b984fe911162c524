package com.jalrilix.sdk.client.android.model

/**
 * Information about a payment card
 *
 * @param cardNumber       Full payment card number
 * @param paymentProductId Payment product id
 */
data class Card(
    val cardNumber: String,
    val paymentProductId: Int?
)
