/*
 * Serializable cache key for a payment product: two keys match only when amount, country,
 * currency, recurring flag and product id are all equal.
 */
package com.jalrilix.sdk.client.android.model

import java.io.Serializable

class PaymentProductCacheKey(
    private val amount: Long,
    private val countryCode: String,
    private val currencyCode: String,
    private val isRecurring: Boolean,
    private val paymentProductId: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same class, so any other type compares unequal.
        if (other == null || other.javaClass != PaymentProductCacheKey::class.java) {
            return false
        }
        other as PaymentProductCacheKey
        return (other.amount == amount &&
                other.countryCode == countryCode &&
                other.currencyCode == currencyCode &&
                other.isRecurring == isRecurring &&
                other.paymentProductId == paymentProductId)
    }

    /**
     * Hashes the same five fields that equals compares, so equal keys hash alike; for example,
     * amount 100 gives 17 * 31 + 100 = 627 before the strings are folded in.
     */
    override fun hashCode(): Int {
        var result = 17
        result = result * 31 + amount.hashCode()
        result = result * 31 + countryCode.hashCode()
        result = result * 31 + currencyCode.hashCode()
        result = result * 31 + paymentProductId.hashCode()
        result = result * 31 + isRecurring.hashCode()
        return result
    }

    companion object {
        private const val serialVersionUID = -45L
    }
}
