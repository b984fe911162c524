package com.oblazo.android.commons.utils

import android.content.Context

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.math.pow
import kotlin.math.sqrt

import org.json.JSONArray
import org.json.JSONException

class Utils {
    companion object {
        /**
         * Generate a random id
         */
        fun generateRandomId(): String {
            return UUID.randomUUID().toString()
        }

        /**
         * Timestamp one week from now
         */
        @JvmStatic
        fun getRequestTimeStamp(): Long {
            // Adds seven days, 604,800,000 ms, to the current time in milliseconds.
            return Calendar.getInstance().timeInMillis + TimeUnit.DAYS.toMillis(7)
        }

        /**
         * Check if class is implemented in app
         *
         * @param className String with the fully qualified class name
         * @return The class, or null if it is not found
         */
        @JvmStatic
        fun isImplementedClass(className: String): Class<*>? {
            return try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        /**
         * Check if the sync time is done
         */
        @JvmStatic
        fun isServiceTimestampExceed (context: Context): Boolean {
            // A stored value of 0 means no sync time was ever saved, so sync counts as due.
            // Otherwise it is due once the stored time is at or before now.
            return CorePreferenceUtils.getServiceTimeStamp(context) == 0L || CorePreferenceUtils.getServiceTimeStamp(context) <= Calendar.getInstance().timeInMillis
        }

        /**
         * Check whether the screen diagonal is at least 7 inches
         */
        @JvmStatic
        fun isTablet(context: Context): Boolean {
            val displayMetrics = context.resources.displayMetrics
            if (displayMetrics != null) {
                // Pixels divided by dots per inch gives physical inches, e.g. 1200 px at 240 dpi
                // is 5 in.
                val x = (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble()
                val y = (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble()
                // Pythagoras on the two sides, e.g. 3 in by 4 in gives a 5 in diagonal.
                val diagonalInches = sqrt(x.pow(2.0) + y.pow(2.0))
                if (diagonalInches >= 7) return true
            }
            return false
        }

        /**
         * Return JSONArray in a String URL
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class, JSONException::class)
        fun jsonArrayToEncodeString(jsonArray: JSONArray): String {
            var urlParams = ""
            (0 until jsonArray.length())
                .map {
                    // The comma is skipped after the last element, so ["a","b"] becomes "a,b" and
                    // is encoded as "a%2Cb". An empty array gives "".
                    urlParams += jsonArray.getString(it)
                    if (it < jsonArray.length() - 1) {
                        urlParams += ","
                    }
                }
            return URLEncoder.encode(urlParams, "UTF-8")
        }

        /**
         * Store the next sync time: now plus the configured sync hours
         */
        @JvmStatic
        fun setServiceTimeStamp(context: Context) {
            // Converts sync hours to milliseconds, e.g. 6 hours adds 21,600,000 ms.
            CorePreferenceUtils.setServiceTimeStamp(context,
                Calendar.getInstance().timeInMillis + (CorePreferenceUtils.getServiceSyncTime(context) * 60 * 60 * 1000))
        }
    }
}
