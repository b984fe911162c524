/*
 * Static checks on stored identifiers, tags and timestamps, each returning a Boolean. Null, empty
 * and the literal text "null" all count as invalid, so callers never see an exception here.
 */
package com.oblazo.android.commons.utils

import android.content.Context

import java.util.Calendar

class CoreValidations {
    companion object {

        @JvmStatic
        fun isAppKeyFormat(context: Context): Boolean {
            val applicationKey = CorePreferenceUtils.getAppKey(context)
            // A stored key of "abc" fails on length, while "abcd" passes; blank strings fail
            // before the length is checked.
            return !applicationKey.isNullOrBlank() && applicationKey != "null" && applicationKey.length >= 4
        }

        fun isExternalIdFormat(context: Context): Boolean {
            val externalId = CorePreferenceUtils.getExternalId(context)
            // Needs at least 8 characters, so "1234567" fails and "12345678" passes.
            return (!externalId.isNullOrBlank() && externalId != "null" && externalId.length >= 8)
        }

        /**
         * verify timestamp.
         *
         * @param timestamp        to verify
         * @return false if the time is not exceed
         */
        @JvmStatic
        fun isTimestampExceed(timestamp: Long?): Boolean{
            // True once the timestamp is at or before the current time in milliseconds, so a null
            // timestamp never counts as exceeded.
            return timestamp != null && timestamp <= Calendar.getInstance().timeInMillis
        }

        @JvmStatic
        fun isValidated(tag: String?) : Boolean {
            // Unlike the two format checks, only emptiness is tested, so a whitespace-only tag
            // passes.
            return !tag.isNullOrEmpty() && tag != "null"
        }
    }
}
