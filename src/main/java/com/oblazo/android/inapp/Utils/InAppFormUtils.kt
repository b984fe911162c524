/*
 * Validates a submitted form body, given as a JSON object, against the form's input definitions.
 * checkFieldsForm walks the inputs in order and collects at most one error per input from
 * checkInputType. Inputs without an id, and inputs that are not required, never produce an error.
 * An empty returned list means the body is valid.
 */
package com.oblazo.android.inapp.Utils

import com.oblazo.android.inapp.models.InAppErrorCode
import com.oblazo.android.inapp.models.InAppErrorMessage
import com.oblazo.android.inapp.models.InAppErrorModel
import com.oblazo.android.inapp.models.InAppForm
import com.oblazo.android.inapp.models.InAppFormInput
import com.oblazo.android.inapp.models.InAppFormType

import org.json.JSONObject

class InAppFormUtils {
    companion object {
        private fun checkInputType(input: InAppFormInput, body: JSONObject): InAppErrorModel? {
            var error: InAppErrorModel? = null
            // Inputs without an id are skipped entirely.
            input.id?.let { id ->
                if (input.type == InAppFormType.TEXT) {
                    if (input.required) {
                        // An empty string counts the same as a missing key. JSONObject.NULL is not
                        // the empty string, so it passes this test and is then rejected by the
                        // type test below.
                        if (!body.has(id) || body.get(id) == "") {
                            error = InAppErrorModel(
                                InAppErrorCode.INAPP_FORM_FIELD_IS_EMPTY,
                                InAppErrorMessage.INAPP_FORM_FIELD_IS_EMPTY,
                                input.id
                            )
                        } else if (body.get(id) !is String) {
                            error = InAppErrorModel(
                                InAppErrorCode.INAPP_FORM_TYPE_NOT_CORRECT,
                                InAppErrorMessage.INAPP_FORM_TYPE_NOT_CORRECT,
                                "The field ${input.id} is not text"
                            )
                        }
                    }
                } else if (input.type == InAppFormType.NUMBER) {
                    if (input.required) {
                        if (!body.has(id) || body.get(id) == "") {
                            error = InAppErrorModel(
                                InAppErrorCode.INAPP_FORM_FIELD_IS_EMPTY,
                                InAppErrorMessage.INAPP_FORM_FIELD_IS_EMPTY,
                                input.id
                            )
                        } else if (body.get(id) is String) {
                            // Numeric text must parse as an Int. "42" passes, while "4.2" or text
                            // beyond the Int range throws and is reported.
                            try {
                                body.getString(id).toInt()
                            } catch (e: Exception) {
                                error = InAppErrorModel(
                                    InAppErrorCode.INAPP_FORM_TYPE_NOT_CORRECT,
                                    InAppErrorMessage.INAPP_FORM_TYPE_NOT_CORRECT,
                                    "The field ${input.id} is not number"
                                )
                            }
                        } else if (body.get(id) !is Number) {
                            error = InAppErrorModel(
                                InAppErrorCode.INAPP_FORM_TYPE_NOT_CORRECT,
                                InAppErrorMessage.INAPP_FORM_TYPE_NOT_CORRECT,
                                "The field ${input.id} is not number"
                            )
                        }
                    }
                } else if (input.type == InAppFormType.CHECKBOX || input.type == InAppFormType.RADIO || input.type == InAppFormType.SELECT) {
                    if (input.required) {
                        // For choice inputs, a missing key is accepted. Only a key that is present
                        // with an empty string fails.
                        if (body.has(id) && body.get(id) == "") {
                            error = InAppErrorModel(
                                InAppErrorCode.INAPP_FORM_FIELD_IS_EMPTY,
                                InAppErrorMessage.INAPP_FORM_FIELD_IS_EMPTY,
                                input.id
                            )
                        }
                    }
                }
            }
            return error
        }
        internal fun checkFieldsForm(inAppForm: InAppForm?, json: JSONObject): ArrayList<InAppErrorModel> {
            val errorList = arrayListOf<InAppErrorModel>()
            // A null form or null input list yields an empty list, which callers read as no
            // errors.
            inAppForm?.inAppInputs?.let { listInputs ->
                if (listInputs.isNotEmpty()) {
                    for (input in listInputs) {
                        val error = checkInputType(input = input, body = json)
                        error?.let {
                            errorList.add(it)
                        }
                    }
                }
            }

            return errorList
        }
    }
}
