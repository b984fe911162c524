// Stand-in for the Marketing Cloud SDK's rich push buttons (not held in the tree); written from their callers.
package com.salesforce.marketingcloud.pushmodels.rich.buttons

import com.salesforce.marketingcloud.pushmodels.data.Action
import com.salesforce.marketingcloud.pushmodels.data.Text
import org.json.JSONArray
import org.json.JSONObject

/** The buttons of a push; [systemButtons] says whether they are shown as notification actions. */
class RichButtonTemplate(val items: List<Item>, val systemButtons: Boolean) {

    class Item(val identifier: String, val title: Text?, val actions: List<Action>?)

    fun toJson(): JSONObject = JSONObject().apply {
        put("system", systemButtons)
        put("items", JSONArray().apply {
            items.forEach { item ->
                put(JSONObject().apply {
                    put("id", item.identifier)
                    put("title", item.title?.let { Text.toJson(it) })
                    put("actions", item.actions?.let { list ->
                        JSONArray().apply { list.forEach { put(JSONObject().put("type", it.type).put("value", it.value)) } }
                    })
                })
            }
        })
    }

    companion object {
        /** Notification actions hold at most three buttons. */
        private const val MAX_SYSTEM_BUTTONS = 3

        @JvmStatic
        fun shouldRenderSystemButtons(buttons: RichButtonTemplate): Boolean =
            buttons.systemButtons && buttons.items.isNotEmpty() && buttons.items.size <= MAX_SYSTEM_BUTTONS

        @JvmStatic
        fun fromJson(json: JSONObject): RichButtonTemplate {
            val array = json.optJSONArray("items") ?: JSONArray()
            val items = (0 until array.length()).mapNotNull { i ->
                val item = array.optJSONObject(i) ?: return@mapNotNull null
                val actions = item.optJSONArray("actions")?.let { list ->
                    (0 until list.length()).mapNotNull { j ->
                        list.optJSONObject(j)?.let { Action(it.optString("type"), it.optString("value").takeIf { v -> v.isNotEmpty() }) }
                    }
                }
                Item(item.optString("id"), item.optJSONObject("title")?.let { Text.parseJson(it) }, actions)
            }
            return RichButtonTemplate(items, json.optBoolean("system", true))
        }
    }
}
