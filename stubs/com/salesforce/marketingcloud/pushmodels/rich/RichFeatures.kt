// Stand-in for the Marketing Cloud SDK's rich push features (not held in the tree); written from their callers.
package com.salesforce.marketingcloud.pushmodels.rich

import com.salesforce.marketingcloud.pushmodels.rich.buttons.RichButtonTemplate
import org.json.JSONObject

/** The rich parts of a push: icons (URL or drawable name) and buttons. */
class RichFeatures(
    val largeIcon: String?,
    val smallIcon: String?,
    val buttons: RichButtonTemplate?,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("largeIcon", largeIcon)
        put("smallIcon", smallIcon)
        put("buttons", buttons?.toJson())
    }

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): RichFeatures = RichFeatures(
            largeIcon = json.optString("largeIcon").takeIf { it.isNotEmpty() },
            smallIcon = json.optString("smallIcon").takeIf { it.isNotEmpty() },
            buttons = json.optJSONObject("buttons")?.let { RichButtonTemplate.fromJson(it) },
        )
    }
}
