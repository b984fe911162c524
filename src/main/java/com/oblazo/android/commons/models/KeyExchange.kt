package com.oblazo.android.commons.models

/**
 * Data class for raw data and key generated for transport
 *
 * @param securedKey: key generated for transport
 * @param securedData: Raw and encrypted data to be sent
 */
data class KeyExchange(
        val securedKey: String,
        val securedData: String
)
