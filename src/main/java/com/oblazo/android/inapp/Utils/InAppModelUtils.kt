/*
 * Converts loose input to a JSON object, and lists the ids of stored in-app messages that a schema
 * must ignore, using InAppFilterUtils.
 */
package com.oblazo.android.inapp.Utils

import android.content.Context

import org.json.JSONObject

class InAppModelUtils {
    companion object {
        fun convertToJsonObject(model: Any): JSONObject? {
            // Convert String to JSONObject
            if (model is String) return JSONObject(model)
            // Verify if is JSONObject
            else if (model is JSONObject) return model
            return null
        }

        @JvmStatic
        fun getInAppIdFromArraylistOfInApp(context: Context, schemaCode: String): ArrayList<String> {
            val inAppIds = arrayListOf<String>()
            val listFiltered = InAppFilterUtils.getAllInAppToIgnore(context, schemaCode)
            listFiltered.forEach { inApp ->
                if (inApp.inAppId != 0) {
                    inAppIds.add(inApp.inAppId.toString())
                }
            }
            return inAppIds
        }
    }
}
