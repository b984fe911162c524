/*
 * Reports a finished HTTP call to its callback after the base class has parsed the status, data
 * and message. A 2xx status passes the parsed data to onSuccess. Any other status passes onFail an
 * error model built from the status and message. Nothing is called when the callback is null.
 */
package com.oblazo.android.inapp.api.responses;

import android.content.Context;

import com.oblazo.android.commons.api.responses.BaseResponse;
import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.utils.ErrorUtils;

import org.json.JSONObject;

public final class InAppApplicationResponse extends BaseResponse {

    public InAppApplicationResponse(Context context, BaseCallback callback) {
        super(context, callback);
    }

    @Override
    public void processData(int statusCode, String url, JSONObject responseBody) {
        super.processData(statusCode, url, responseBody);
        if (this.statusCode >= 200 && this.statusCode < 300) {
            if (callback != null) {
                callback.onSuccess(data);
            }
        } else {
            if (callback != null) {
                callback.onFail(ErrorUtils.Companion.getErrorModel(this.statusCode, message));
            }
        }
    }

}
