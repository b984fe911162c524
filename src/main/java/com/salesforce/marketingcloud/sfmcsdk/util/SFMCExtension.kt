/*
 * Shared, stateless helpers that convert UTC timestamp strings to and from Date, string maps to
 * and from JSON arrays of key/value objects, and JSONObject to and from Kotlin maps, plus a
 * SHA-256 hex digest. The date helpers build a new SimpleDateFormat on each call, so no formatter
 * is shared between threads.
 */
package com.salesforce.marketingcloud.sfmcsdk.util

import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.math.BigInteger
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object SFMCExtension {

    /**
     * The 'Z' is a quoted literal, not a zone pattern, so it is the UTC zone set on each formatter
     * that makes the text mean UTC.
     */
    private const val DATE_FORMAT = "yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'"
    const val TAG = "SFMCExtension"
    val UTC: TimeZone = TimeZone.getTimeZone("UTC")
    val UTF_8: Charset = Charset.forName("UTF-8")

    @JvmStatic
    fun validateIdentityValue(value: String): String? {
        val trimmed = value.trim()
        // Whitespace-only input such as "  " yields null rather than an empty string.
        return if (trimmed.isNotEmpty()) trimmed else null
    }

    fun String.asDate(): Date? {
        return try {
            with(SimpleDateFormat(DATE_FORMAT, Locale.US)) {
                timeZone = UTC
                parse(this@asDate)
            }
        } catch (e: ParseException) {
            // Unparseable text is logged and yields null instead of throwing.
            SdkLogger.Unified.e(TAG, e) { "Unable to parse $this as a Date." }
            null
        }
    }

    fun Date.asDateString(): String {
        return with(SimpleDateFormat(DATE_FORMAT, Locale.US)) {
            timeZone = UTC
            this.format(this@asDateString)
        }
    }

    /**
     * Each entry becomes an object with "key" and "value" fields, e.g. mapOf("a" to "1") gives
     * [{"key":"a","value":"1"}]; asStringMap reverses this.
     */
    fun Map<String, String>.asKeyValueJsonArray(): JSONArray {
        return JSONArray(
            map {
                JSONObject().apply {
                    put("key", it.key)
                    put("value", it.value)
                }
            }
        )
    }

    /**
     * Reified T lets the when pick a typed getter, which throws JSONException if an element cannot
     * be coerced; the else branch is an unchecked cast.
     */
    inline fun <reified T> JSONArray.asList(): List<T> {
        return (0 until length()).map {
            when (T::class) {
                JSONObject::class -> getJSONObject(it) as T
                String::class -> getString(it) as T
                Int::class -> getInt(it) as T
                Boolean::class -> getBoolean(it) as T
                Double::class -> getDouble(it) as T
                Long::class -> getLong(it) as T
                else -> get(it) as T
            }
        }
    }

    /**
     * A missing key or value reads as "" through optString, and for duplicate keys the last entry
     * wins.
     */
    fun JSONArray.asStringMap(): Map<String, String> =
        asList<JSONObject>().associate { it.optString("key") to it.optString("value") }

    /**
     * A missing key or a failed string lookup yields null instead of an exception.
     */
    fun JSONObject.getStringOrNull(name: String?): String? {
        if (name == null) return null
        return try {
            getString(name)
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Returns this string if it is not empty, otherwise null.
     */
    fun String.nullIfEmpty(): String? =
        if (this.isEmpty()) null else this

    /**
     * Computes and returns the SHA-256 hash of this UTF-8-encoded string.
     *
     * The result is a 64-character lowercase hexadecimal string, or an empty string
     * if hashing fails.
     */
    fun String.sdkSha256(): String {
        return try {
            val bytes = MessageDigest.getInstance("SHA-256")
                .digest(this.toByteArray(StandardCharsets.UTF_8))
            // BigInteger drops leading zero bytes, so the hex can be shorter than 64 characters;
            // the loop left-pads it, e.g. "f3…" becomes "0f3…".
            BigInteger(1, bytes).toString(16).let { hash ->
                val sb = StringBuilder(hash)
                while (sb.length < 64) sb.insert(0, '0')
                sb.toString()
            }
        } catch (t: Throwable) {
            SdkLogger.Unified.e("SFMCSdkStorage", t) { "sha-256 failed" }
            ""
        }
    }

    fun Map<String, Any>?.toJsonString(): String? {
        return try {
            // A null receiver gives null, while any conversion failure gives "{}".
            if (this == null) return null
            val json = JSONObject()
            // Nested maps are flattened to string values with null written as "", and unknown
            // types are stored via toString.
            this.forEach { (key, value) ->
                when (value) {
                    is String, is Int, is Long, is Boolean, is Double -> json.put(key, value)
                    is Map<*, *> -> json.put(key, JSONObject(value.entries.associate { it.key.toString() to (it.value?.toString() ?: "") }))
                    is List<*> -> json.put(key, JSONArray(value))
                    else -> json.put(key, value.toString())
                }
            }
            json.toString()
        } catch (e: Exception) {
            SdkLogger.Unified.w(location = TAG) { "Failed to convert Map to JSON string: ${e.message}" }
            "{}"
        }
    }

    /**
     * Nested objects are converted recursively, but array elements are copied as they are, so
     * objects inside arrays stay JSONObject.
     */
    fun JSONObject.toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        keys().forEach { key ->
            val value = get(key)
            map[key] = when (value) {
                is JSONObject -> value.toMap()
                is JSONArray -> (0 until value.length()).map { value.get(it) }
                else -> value
            }
        }
        return map
    }
}
