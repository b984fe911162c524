package com.oblazo.android.commons.models

import java.util.Locale

/**
 * Enum values to hold the encrypt type of data
 */
enum class EncryptionType {
    RAW, HASH;

    fun getValue(): String {
        // Gives the lowercase form, e.g. RAW gives "raw", which fromString reads back.
        return name.lowercase(Locale.ROOT)
    }

    companion object {
        fun fromString(value: String?): EncryptionType {
            // Matching ignores case, and null or unrecognised input gives HASH, so the result is
            // never null.
            return when (value?.lowercase(Locale.ROOT)) {
                "raw" -> RAW
                "hash" -> HASH
                else -> HASH // default fallback
            }
        }
    }
}
