/*
 * Parses a push payload from JSON into the fields inherited from CorePush, plus an action and a
 * list of buttons. Nothing is set unless the JSON has an appKey. Every other field is copied only
 * when its key is present. Several fields accept more than one JSON type: gif and buttons take an
 * array or a string, silent takes a boolean, string or number, and the journey ids take an int or
 * a numeric string.
 */
package com.oblazo.android.inbox.models

import android.content.Context
import com.oblazo.android.commons.models.CorePush
import com.oblazo.android.commons.models.Layout
import com.oblazo.android.commons.utils.SecretDataUtils
import org.json.JSONArray
import org.json.JSONObject

class InboxPush(context: Context?, private val json: JSONObject?) : CorePush() {
	var action: InboxPushAction? = null
		private set
	private var buttons: ArrayList<InboxPushButton?>? = null
	init {
		this.json?.let {
			if (it.has("appKey")) {
				appKey = it.getString("appKey")
				if (it.has("id")) {
					id = it.getInt("id")
					// pushId starts from id and is overwritten later if a separate pushId key
					// exists.
					pushId = it.getInt("id")
				}
				if (it.has("title")) title = it.getString("title")
				if (it.has("body")) body = it.getString("body")
				if (it.has("icon")) icon = it.getString("icon")
				if (it.has("image")) image = it.getString("image")
				if (it.has("isDisposable")) isDisposable = it.getBoolean("isDisposable")
				if (it.has("gif")) {
					val objGif = it["gif"]
					var arrayGif = JSONArray()
					if (objGif is String) {
						// A string containing "[" is parsed as a JSON array. Any other string
						// becomes a one-item array, so "a.gif" yields ["a.gif"].
						arrayGif = if (objGif.contains("[")) {
							JSONArray(objGif)
						} else {
							JSONArray("[\"$objGif\"]")
						}
					} else {
						arrayGif = objGif as JSONArray
					}
					if (arrayGif.length() > 0) {
						gif = ArrayList()
						for (i in 0 until arrayGif.length()) {
							gif?.add(arrayGif.getString(i))
						}
					}
				}
				// Once appKey is present, action is never null; a missing action key gives
				// InboxPushAction(null).
				action = if (this.json.has("action")) {
					InboxPushAction(this.json["action"])
				} else {
					InboxPushAction(null)
				}
				if (this.json.has("buttons")) {
					val objButtons = this.json["buttons"]
					var arrayButtons = JSONArray()
					if (objButtons is String) {
						// Unlike gif, a string buttons value must itself be JSON array text.
						arrayButtons = JSONArray(objButtons)
					} else {
						arrayButtons = objButtons as JSONArray
					}
					if (arrayButtons.length() > 0) {
						buttons = ArrayList()
						for (i in 0 until arrayButtons.length()) {
							if (buttons != null) {
								buttons?.add(InboxPushButton(arrayButtons[i]))
							}
						}
					}
				}
				// The layout defaults to native, and parseLayout maps unknown names back to native
				// too.
				layout = Layout.layout_native
				if (this.json.has("layout")) {
					val objLayout = this.json.getString("layout")
					layout = parseLayout(objLayout)
				}
				if (this.json.has("data")) {
					data = this.json.getString("data")
				}
				// true, "true" and 1 all make silent true. false, "no", 0 and a missing key all
				// leave it false.
				silent = this.json.has("silent") && (this.json["silent"] is Boolean && this.json.getBoolean(
					"silent"
				) || this.json["silent"] is String && this.json.getString("silent").toBoolean() || this.json["silent"] is Int && this.json.getInt(
					"silent"
				) != 0)
				if (this.json.has("securedData") && context != null) {
					val jsonData: String?
					jsonData = if (this.json.has("securedKey")) {
						val secretDataUtils = SecretDataUtils()
						val privateKey = SecretDataUtils().getPrivateKey(context)
						val securedKey = this.json.getString("securedKey")
						val securedData = this.json.getString("securedData")
						secretDataUtils.decryptPush(privateKey, securedKey, securedData)
					} else {
						this.json.getString("securedData")
					}
					securedData = jsonData
				}
				if (this.json.has("sendingId")) {
					sendingId = this.json.getString("sendingId")
				}
				if (this.json.has("campaignId")) {
					campaignId = this.json.getString("campaignId")
				}
				if (this.json.has("pushId")) {
					pushId = this.json.getInt("pushId")
				}
				if (this.json.has("journeyStateId")) {
					if (this.json.get("journeyStateId") is Int) {
						journeyStateId = this.json.getInt("journeyStateId")
					} else if (this.json.get("journeyStateId") is String) {
						// A numeric string such as "42" becomes 42; a non-numeric string makes
						// toInt throw NumberFormatException.
						journeyStateId = this.json.getString("journeyStateId").toInt()
					}
				}
				if (this.json.has("cjCurrentStateId")) {
					if (this.json.get("cjCurrentStateId") is Int) {
						cjCurrentStateId = this.json.getInt("cjCurrentStateId")
					} else if (this.json.get("cjCurrentStateId") is String) {
						cjCurrentStateId = this.json.getString("cjCurrentStateId").toInt()
					}
				}
				if (this.json.has("journeyExecution")) {
					if (this.json.get("journeyExecution") is Int) {
						journeyExecution = this.json.getInt("journeyExecution")
					} else if (this.json.get("journeyExecution") is String) {
						journeyExecution = this.json.getString("journeyExecution").toInt()
					}
				}
				if (this.json.has("sendEventAck")) sendEventAck = this.json.getBoolean("sendEventAck")
			}
		}
	}

	/**
	 * Matches exactly and is case-sensitive, so "Custom" or any unknown value yields
	 * layout_native.
	 */
	fun parseLayout(str: String): Layout {
		if ("half_width" == str) return Layout.half_width
		return if ("full_width" == str) Layout.full_width else if ("custom" == str) Layout.custom else Layout.layout_native
	}
}
