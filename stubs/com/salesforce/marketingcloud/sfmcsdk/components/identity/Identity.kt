// Stand-in for the Marketing Cloud SDK's identity model (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.identity

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import org.json.JSONObject

class Identity internal constructor(
    val profileId: String?,
    val partyIdentificationName: String?,
    val partyIdentificationNumber: String?,
    val partyIdentificationType: String?,
    val attributes: Map<String, String>,
    val registrationId: String,
    private val manager: IdentityManager,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("registrationId", registrationId)
        put("profileId", profileId)
        put("partyIdentificationName", partyIdentificationName)
        put("partyIdentificationNumber", partyIdentificationNumber)
        put("partyIdentificationType", partyIdentificationType)
        put("attributes", JSONObject(attributes))
    }

    /** The "IdentityUpdate" event carrying the identity's values. */
    internal fun createIdentityEvent(): Event? {
        val values = LinkedHashMap<String, Any>()
        profileId?.let { values["profileId"] = it }
        partyIdentificationName?.let { values["partyIdentificationName"] = it }
        partyIdentificationNumber?.let { values["partyIdentificationNumber"] = it }
        partyIdentificationType?.let { values["partyIdentificationType"] = it }
        if (attributes.isNotEmpty()) values["attributes"] = attributes
        return object : Event {
            override fun name(): String = "IdentityUpdate"

            override fun attributes(): Map<String, Any> = values
        }
    }

    override fun toString(): String = toJson().toString()

    /** Pending changes to an identity, made through IdentityEditor and AttributesEditor. */
    class Builder internal constructor(identity: Identity) {
        private var name: String? = identity.partyIdentificationName
        private var number: String? = identity.partyIdentificationNumber
        private var type: String? = identity.partyIdentificationType
        private var profile: String? = identity.profileId
        private val pendingAttributes = LinkedHashMap<String, String>(identity.attributes)

        val partyIdentificationName: String? get() = name
        val partyIdentificationNumber: String? get() = number
        val partyIdentificationType: String? get() = type
        val profileId: String? get() = profile

        fun setPartyIdentificationName(value: String?) { name = value }

        fun setPartyIdentificationNumber(value: String?) { number = value }

        fun setPartyIdentificationType(value: String?) { type = value }

        fun setProfileId(value: String) { profile = value }

        /** A null value removes the attribute. */
        fun putAttribute(key: String, value: String?) {
            if (value == null) pendingAttributes.remove(key) else pendingAttributes[key] = value
        }

        fun putAllAttributes(from: Map<out String, String?>) = from.forEach { (k, v) -> putAttribute(k, v) }

        fun setAttributes(from: Map<out String, String?>) {
            pendingAttributes.clear()
            putAllAttributes(from)
        }

        fun clearAttribute(key: String) { pendingAttributes.remove(key) }

        fun clearAttributes(keys: List<String>) = keys.forEach { pendingAttributes.remove(it) }

        fun clearAttributes(vararg keys: String) = clearAttributes(keys.toList())

        fun clearAllAttributes() = pendingAttributes.clear()
    }
}

/** Publishes the event to the SDK's event messenger, when the SDK components exist. */
internal fun Event.track() {
    SFMCSdkComponents.current?.eventMessenger?.publishEvents(this)
}
