/*
 * Parses a form description with an id and a list of input definitions into InAppFormInput
 * objects. The inputs array may hold JSON objects directly or strings that contain JSON objects.
 * toJSONObjectOrNull screens the strings, and entries of any other kind are skipped. Parsing stops
 * at the first JSONException or NoSuchElementException, which is printed rather than thrown.
 */
package com.oblazo.android.inapp.models

import org.json.JSONException
import org.json.JSONObject

internal class InAppForm {

    constructor(formId: String?, inAppInputs:ArrayList<InAppFormInput>?){
        this.formId = formId
        this.inAppInputs= inAppInputs
    }
    private val TAG = "[IND]InAppForm"

    companion object {
        private const val FORMD_ID = "formId"
        private const val INAPP_INPUTS = "inputs"
    }

    private var formId: String? = null
    var inAppInputs: ArrayList<InAppFormInput>? = null
        private set

    /**
     * Returns null unless the trimmed text starts with { and ends with } and also parses. For
     * example, "[1]" or "{bad" gives null without throwing.
     */
    private fun toJSONObjectOrNull(jsonString: String): JSONObject? {
        return try {
            if (jsonString.isNotBlank() && (jsonString.trim().toString().startsWith("{") && jsonString.trim().toString().endsWith("}"))
            ) {
                JSONObject(jsonString)
            } else {
                null
            }
        } catch (e: JSONException) {
            null
        }
    }

    constructor(json: JSONObject?) : this(null, null) {
        try {
            json?.let {
                if (json.has(FORMD_ID)) {
                    this.formId = json.getString(FORMD_ID)
                }
                if (json.has(INAPP_INPUTS)) {

                    val inputs = json.getJSONArray(INAPP_INPUTS)
                    // Inputs collect in this local list, which is assigned only after the loop. A
                    // failure in any input, such as an unknown type that makes InAppFormType.from
                    // throw NoSuchElementException, leaves inAppInputs null while formId stays
                    // set.
                    val inAppInputs: ArrayList<InAppFormInput> = ArrayList()


                    for (index in 0 until inputs.length()) {
                        if (inputs.get(index) is String) {
                            val jsonInput = toJSONObjectOrNull(inputs.get(index).toString())
                            if (jsonInput != null) {
                                val inputString = inputs.get(index).toString()
                                val input = JSONObject(inputString)
                                inAppInputs.add(InAppFormInput(input))
                            }
                        } else if (inputs.get(index) is JSONObject) {
                            val input = inputs.get(index) as JSONObject
                            inAppInputs.add(InAppFormInput(input))
                        }
                    }
                    this.inAppInputs = inAppInputs
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
        }
    }

}
