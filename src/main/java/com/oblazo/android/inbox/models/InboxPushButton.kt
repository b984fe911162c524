/*
 * Builds a push button from either a JSON object or its string form. It sets the inherited label
 * and topics, and a private action, when those keys are present.
 */
package com.oblazo.android.inbox.models

import com.oblazo.android.commons.models.CorePushButton
import org.json.JSONArray
import org.json.JSONObject

class InboxPushButton(obj: Any?) : CorePushButton() {
	companion object {
	}

	private var action: InboxPushAction? = null

	init {
		// A null obj leaves every field at its default.
		if (obj != null) {
			var jsonObj = JSONObject()
			jsonObj = if (obj is String) JSONObject(obj) else obj as JSONObject
			if (jsonObj.has("label")) label = jsonObj.getString("label")
			if (jsonObj.has("action")) action = InboxPushAction(jsonObj["action"])
			if (jsonObj.has("topics")) {
				val objTopics = jsonObj["topics"]
				var arrayTopic = JSONArray()
				if (objTopics is String) {
					// a plain string is treated as a single topic
					arrayTopic = if (objTopics.contains("[")) {
						JSONArray(objTopics)
					} else {
						JSONArray("[\"$objTopics\"]")
					}
				} else {
					arrayTopic = objTopics as JSONArray
				}
				// An empty topic array leaves topics as it was instead of creating an empty array.
				if (arrayTopic.length() > 0) {
					topics = arrayOfNulls<String>(arrayTopic.length())
					for (i in 0 until arrayTopic.length()) {
						topics?.set(i, arrayTopic.getString(i))
					}
				}
			}
		}
	}
}
