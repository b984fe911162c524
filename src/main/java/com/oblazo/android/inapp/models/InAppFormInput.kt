/*
 * Models one form field, with an id, a name, a type and the required and sendToCustomer flags,
 * built either from values or from a JSON object and written back by toJson. The JSON constructor
 * starts from null fields and false flags and overwrites only the keys that are present.
 */
package com.oblazo.android.inapp.models

import org.json.JSONObject

internal class InAppFormInput {
    companion object {
        private var ID = "id"
        private var NAME = "name"
        private var TYPE = "type"
        private var REQUIRED = "required"
        private var SEND_TO_CUSTOMER = "sendToCustomer"
    }

    var id: String? = null
        private set
    private var name: String? = null
    var type: InAppFormType? = null
        private set
    var required: Boolean = false
        private set
    private var sendToCustomer: Boolean

    constructor(
        id: String?,
        name: String?,
        type: InAppFormType?,
        required: Boolean,
        sendToCustomer: Boolean
    ) {
        this.id = id
        this.name = name
        this.type = type
        this.required = required
        this.sendToCustomer = sendToCustomer
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        id?.let {
            json.put(ID, id)
        }
        name?.let {
            json.put(NAME, name)
        }
        type?.let {
            // The enum constant itself is put here, not its value string.
            json.put(TYPE, type)
        }
        json.put(REQUIRED, required)
        json.put(SEND_TO_CUSTOMER, sendToCustomer)
        return json
    }

    override fun toString(): String {
        return this.toJson().toString()
    }

    constructor(json: JSONObject?) : this(null, null, null, false, false) {
        json?.let {
            if (json.has(ID)) {
                this.id = json.getString(ID)
            }
            if (json.has(NAME)) {
                this.name = json.getString(NAME)
            }
            if (json.has(TYPE)) {
                // A type string that is unrecognised or differs in case makes InAppFormType.from
                // throw NoSuchElementException, which escapes this constructor. A non-boolean
                // required or sendToCustomer value makes getBoolean throw JSONException.
                val inAppFormType = json.getString(TYPE)
                this.type = InAppFormType.from(inAppFormType)
            }
            if (json.has(REQUIRED)) {
                this.required = json.getBoolean(REQUIRED)
            }
            if (json.has(SEND_TO_CUSTOMER)) {
                this.sendToCustomer = json.getBoolean(SEND_TO_CUSTOMER)
            }
        }
    }

}
