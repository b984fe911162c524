/*
 * Builds one inbox notification from a JSON object, copying each field only when its key is
 * present and keeping the defaults otherwise. The nested message receives the stored app key and
 * is parsed into an InboxPush. The read flag comes from comparing sentAt with a last check time
 * supplied by the caller.
 */
package com.oblazo.android.inbox.models

import android.content.Context
import com.oblazo.android.commons.utils.CorePreferenceUtils
import org.json.JSONObject

class InboxNotification(context: Context, json: Any?, lastCountCheck: String?) {
	companion object {
		val NOTIFICATIONS = "notifications"
	}
	private val ID = "id"
	private val EXTERNALID = "externalId"
	private val SENTAT = "sentAt"
	private val STATUS = "status"
	private val SENDINGID = "sendingId"
	private val CAMPAIGNID = "campaignId"
	private val MESSAGE = "message"
	private val REPLACEMENTS = "replacements"
	private val CATEGORY = "category"
	private var id = ""
	private var externalId = ""
	var sentAt: String? = null
		private set
	var status: String? = null
		private set
	var sendingId = 0
		private set
	var campaignId = 0
		private set
	var message: InboxPush? = null
		private set
	private var category: InboxCategory? = null
	var isRead = false

	init {
		json?.let {
			val jsonObject = json as JSONObject
			if (jsonObject.has(ID)) {
				id = jsonObject.getString(ID)
			}
			if (jsonObject.has(EXTERNALID)) {
				externalId = jsonObject.getString(EXTERNALID)
			}
			if (jsonObject.has(SENTAT)) {
				sentAt = jsonObject.getString(SENTAT)
			}
			if (jsonObject.has(STATUS)) {
				val st = jsonObject.getString(STATUS)
				// Only the three known InboxStatus values are kept; any other string leaves status
				// null.
				if (st == InboxStatus.SENT.status) {
					status = InboxStatus.SENT.status
				} else if (st == InboxStatus.CLICK.status) {
					status = InboxStatus.CLICK.status
				} else if (st == InboxStatus.DELETED.status) {
					status = InboxStatus.DELETED.status
				}
			}
			if (jsonObject.has(SENDINGID)) {
				sendingId = jsonObject.getInt(SENDINGID)
			}
			if (jsonObject.has(CAMPAIGNID)) {
				campaignId = jsonObject.getInt(CAMPAIGNID)
			}
			if (jsonObject.has(MESSAGE)) {
				val jsonObj = jsonObject.getJSONObject(MESSAGE)
				// InboxPush parses nothing without an appKey, so the key is added to the nested
				// object first. This changes the object held inside json.
				jsonObj.put("appKey", CorePreferenceUtils.getAppKey(context))
				message = InboxPush(context, jsonObj)
			}
			//category
			if (jsonObject.has(CATEGORY)) {
				val objCategory = jsonObject[CATEGORY]
				// A category that is not a JSON object, such as a string or JSON null, is ignored.
				if (objCategory is JSONObject) category = InboxCategory(jsonObject.getJSONObject(CATEGORY))
			}
			if (sentAt != null && lastCountCheck != null) {
				// This is a plain string comparison, so it follows numeric order only with a fixed
				// width: "09" sorts before "10", but "9" sorts after "10".
				if (sentAt!!.compareTo(lastCountCheck) < 0) {
					isRead = true
				}
			}
		}
	}
}
