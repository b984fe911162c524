// Stand-in for the Marketing Cloud push feature's payload decompression (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.internal

import android.util.Base64
import org.json.JSONObject
import java.util.zip.GZIPInputStream

/**
 * A compressed payload carries its fields as a gzipped, base64-encoded JSON object under "_z"; its
 * fields are added to the others. Any other payload is returned as it is.
 */
object CompressionUtility {
    private const val KEY_COMPRESSED = "_z"

    @JvmStatic
    fun decompress(data: Map<String, String>): Map<String, String> {
        val compressed = data[KEY_COMPRESSED] ?: return data
        val json = GZIPInputStream(Base64.decode(compressed, Base64.DEFAULT).inputStream()).bufferedReader().use { it.readText() }
        val fields = JSONObject(json)
        val result = data.toMutableMap()
        result.remove(KEY_COMPRESSED)
        fields.keys().forEach { key -> result[key] = fields.getString(key) }
        return result
    }
}
