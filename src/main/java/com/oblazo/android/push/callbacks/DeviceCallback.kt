package com.oblazo.android.push.callbacks

import android.content.Context
import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.push.models.Device
import com.oblazo.android.push.models.PushErrorModel
import org.json.JSONObject

/**
 * Device request result: the response body is turned into a [Device] for onSuccess; failures reach
 * onFail / onError as in [BaseCallback].
 */
abstract class DeviceCallback(val context: Context) : BaseCallback() {

    abstract fun onSuccess(device: Device)

    override fun onSuccess(json: JSONObject?) {
        onSuccess(if (json != null) Device(context, json) else Device(context))
    }

    /** A module error detected on the device, reported through onError. */
    fun showError(error: PushErrorModel) {
        onError(error.errorCode.errorId ?: 0, error.errorMessage.errorMessage, error.descriptionMessage)
    }
}
