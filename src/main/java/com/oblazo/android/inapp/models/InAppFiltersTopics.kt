/*
 * Holds the subscribed and unsubscribed topic lists read from a filter JSON object and writes them
 * back out. The JSON constructor fills a list only when its key is present, and getJSONArrayTopics
 * turns each array element into an InAppTopic, which needs a Context. Any exception during parsing
 * is logged and ends parsing at that point, so an error in the subscribed array leaves both lists
 * null. toJSON and toString emit only the lists that are non-null.
 */
package com.oblazo.android.inapp.models

import android.content.Context
import com.oblazo.android.commons.utils.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class InAppFiltersTopics {

    private val JSON_TOPICS_SUBSCRIBED = "subscribed"
    private val JSON_TOPICS_UNSUBSCRIBED = "unsubscribed"
    private val TAG = "[IND]InAppFiltersTopics"

    constructor()
    /**
     * Kotlin runs the property initializers before this body, so the null defaults declared
     * further down do not overwrite the assignments made here.
     */
    constructor(context: Context?, jsonObject: JSONObject?) {
        try {
            jsonObject?.let {

                if (jsonObject.has(JSON_TOPICS_SUBSCRIBED)) {
                    val topicsSubscribedJson = jsonObject.getJSONArray(JSON_TOPICS_SUBSCRIBED)
                    this.topicsSubscribed =
                        getJSONArrayTopics(context, topicsSubscribedJson)
                }
                if (jsonObject.has(JSON_TOPICS_UNSUBSCRIBED)) {
                    val topicsUnsubscribedJson = jsonObject.getJSONArray(JSON_TOPICS_UNSUBSCRIBED)
                    this.topicsUnsubscribed =
                        getJSONArrayTopics(context, topicsUnsubscribedJson)
                }
            }
        } catch (e: Exception) {
            Log(TAG, context).e(e.localizedMessage)
        }
    }

    private var topicsSubscribed: ArrayList<InAppTopic>? = null
    private var topicsUnsubscribed: ArrayList<InAppTopic>? = null

    /**
     * With a null context no element is converted and the result is empty. getJSONObject throws
     * for an element that is not an object, and that exception reaches the constructor's catch.
     */
    private fun getJSONArrayTopics(context: Context?, jsonArray: JSONArray): ArrayList<InAppTopic> {
        val topicsList = ArrayList<InAppTopic>()
        for (index in 0 until jsonArray.length()) {
            context?.let {
                InAppTopic.topicFromJson(context, jsonArray.getJSONObject(index))?.let {
                    topicsList.add((it))
                }
            }
        }

        return topicsList
    }

    fun toJSON(): JSONObject {
        val jsonObject = JSONObject()
        try {
            topicsSubscribed?.let {
                // Each list is written as the text of its toString, so the stored value is a
                // string, not a nested JSON array.
                jsonObject.put(JSON_TOPICS_SUBSCRIBED, topicsSubscribed.toString())
            }
            topicsUnsubscribed?.let {
                jsonObject.put(JSON_TOPICS_UNSUBSCRIBED, topicsUnsubscribed.toString())
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        return jsonObject
    }

    override fun toString(): String {
        return this.toJSON().toString()
    }

}
