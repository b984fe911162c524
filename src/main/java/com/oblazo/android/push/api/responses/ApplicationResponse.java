/*
 * Reports the application config answer to the callback: a 2xx status gives the parsed data to
 * onSuccess, any other status gives an error model to onFail. Nothing is stored, and a null
 * callback hears nothing.
 */
package com.oblazo.android.push.api.responses;

import android.content.Context;

import com.oblazo.android.commons.api.responses.BaseResponse;
import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.utils.ErrorUtils;

import org.json.JSONObject;

public final class ApplicationResponse extends BaseResponse {

    public ApplicationResponse(Context context, BaseCallback callback) {
        super(context, callback);
    }

    @Override
    public void processData(int statusCode, String url, JSONObject responseBody) {
        // The checks below read the inherited statusCode, data and message fields, not the
        // parameters, so this call must come first.
        super.processData(statusCode, url, responseBody);
        // Half-open range: 204 succeeds, while 199 and 300 fail.
        if (this.statusCode >= 200 && this.statusCode < 300) {
            if (callback != null) {
                callback.onSuccess(data);
            }
        } else if (callback != null) {
            callback.onFail(ErrorUtils.getErrorModel(this.statusCode, message));
        }
    }
}
