/*
 * Holds the fields decoded from a message context; buId is null when decoding yields nothing.
 */
package com.salesforce.marketingcloud.pushmodels

internal data class ParsedData(
    val source: Int,
    val destinations: Int,
    val buId: String?,
)
