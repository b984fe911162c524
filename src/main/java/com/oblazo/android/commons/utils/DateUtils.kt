package com.oblazo.android.commons.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the SDK stores and sends them: "yyyy-MM-dd'T'HH:mm:ssZ" in UTC.
 */
class DateUtils {
    companion object {
        private const val PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"

        /** Other spellings that are read and rewritten in the SDK pattern. */
        private val READ_PATTERNS = listOf(PATTERN, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")

        private fun format(pattern: String): SimpleDateFormat =
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

        @JvmStatic
        fun getDateNow(): Date = Date()

        @JvmStatic
        fun getDateString(date: Date): String = format(PATTERN).format(date)

        /** The stored date, or the epoch when the text is not a date (so it counts as past). */
        @JvmStatic
        fun getDate(value: String): Date = parse(value) ?: Date(0)

        /** The date in the SDK pattern; text that is no known date is kept as given. */
        @JvmStatic
        fun normalizeDateString(value: String): String = parse(value)?.let { getDateString(it) } ?: value

        private fun parse(value: String): Date? {
            for (pattern in READ_PATTERNS) {
                try {
                    return format(pattern).parse(value)
                } catch (e: ParseException) {
                    // try the next spelling
                }
            }
            return null
        }
    }
}

/** The date in the SDK pattern. */
fun formatDate(date: Date): String = DateUtils.getDateString(date)

/** The date of the text in any of the read spellings; null when it is no date. */
fun parseDate(value: String): Date? = DateUtils.getDate(value).takeIf { it.time != 0L }
