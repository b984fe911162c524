package com.oblazo.android.push.api.responses;

import android.content.Context;

import com.oblazo.android.commons.api.responses.BaseResponse;
import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.push.utils.PushPreferenceUtils;

import org.json.JSONObject;

/**
 * Device (POST/PUT) response: a 2xx answer stores the returned device, so the device id and the
 * request check of Client.putDevice read it later.
 */
public final class DeviceResponse extends BaseResponse {

    public DeviceResponse(Context context, BaseCallback callback) {
        super(context, callback);
    }

    @Override
    public void processData(int statusCode, String url, JSONObject responseBody) {
        super.processData(statusCode, url, responseBody);
        if (this.statusCode >= 200 && this.statusCode < 300) {
            if (data.has("deviceId")) {
                PushPreferenceUtils.Companion.setDeviceJson(context, data);
            }
            if (callback != null) {
                callback.onSuccess(data);
            }
        } else if (callback != null) {
            callback.onFail(ErrorUtils.getErrorModel(this.statusCode, message));
        }
    }
}
