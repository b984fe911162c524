package com.oblazo.android.commons.callbacks

import com.oblazo.android.commons.models.ErrorModel

import org.json.JSONObject

/**
 * Result of one SDK request: onSuccess with the response body, onFail when the server answered
 * with an error status, onError for the module errors detected on the device. Only onSuccess must
 * be handled; the others do nothing unless overridden.
 */
abstract class BaseCallback {

    abstract fun onSuccess(json: JSONObject?)

    open fun onFail(errorModel: ErrorModel) {
    }

    open fun onError(code: Int, message: String?, reference: String?) {
    }
}
