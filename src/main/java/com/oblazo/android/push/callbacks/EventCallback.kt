package com.oblazo.android.push.callbacks

import android.content.Context
import com.oblazo.android.commons.callbacks.BaseCallback
import com.oblazo.android.commons.models.ErrorModel
import org.json.JSONObject

/**
 * Adapts BaseCallback to two argument-free hooks: the success payload is dropped, and failures are
 * renamed to onError.
 */
abstract class EventCallback(val context: Context) : BaseCallback() {
    /**
     * Notify the event is successfully served.
     */
    abstract fun onSuccess()

    /**
     * Notify an error in the event deliver.
     *
     * @param errorModel the error sent from the server.
     */
    abstract fun onError(errorModel: ErrorModel)

    /**
     * Notify the success of the event delivering.
     *
     * @param object The object of success.
     */
    override fun onSuccess(`object`: JSONObject?) {
        // The response object is ignored, so subclasses only learn that delivery succeeded.
        onSuccess()
    }

    /**
     * Notify the fail of the event delivering.
     *
     * @param errorModel The error.
     */
    override fun onFail(errorModel: ErrorModel) {
        onError(errorModel)
    }
}
