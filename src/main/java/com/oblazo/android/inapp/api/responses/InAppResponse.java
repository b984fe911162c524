/*
 * Reports an in-app campaign fetch to its callback, with one extra rule. A 2xx response whose
 * parsed data is an empty JSON object goes to onError as a campaign-not-exist error instead of to
 * onSuccess. Non-2xx statuses go to onFail. The second constructor accepts the topic-list callback
 * type, which is itself a BaseCallback.
 */
package com.oblazo.android.inapp.api.responses;

import android.content.Context;

import com.oblazo.android.commons.api.responses.BaseResponse;
import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.inapp.callbacks.InAppTopicListCallback;
import com.oblazo.android.inapp.models.InAppErrorCode;
import com.oblazo.android.inapp.models.InAppErrorMessage;

import org.json.JSONObject;

public class InAppResponse extends BaseResponse {
    public InAppResponse(Context context, BaseCallback callback) {
        super(context, callback);
    }


    public InAppResponse(Context context, InAppTopicListCallback callback) {
        super(context,callback);
    }

    @Override
    public void processData(int statusCode, String url, JSONObject responseBody) {
        super.processData(statusCode, url, responseBody);
        if (this.statusCode >= 200 && this.statusCode < 300) {
            // Only a serialized form of exactly '{}' counts as a missing campaign; any object with
            // fields goes to onSuccess.
            if (this.data.toString().equals("{}")) {
                if (this.callback != null) {
                    this.callback.onError(InAppErrorCode.INAPP_CAMPAIGN_NOT_EXIST.getErrorId(),
                        InAppErrorMessage.INAPP_CAMPAIGN_NOT_EXIST.getErrorMessage(),
                        "The campaign may be disabled, expired, or blocked by a filter defined in the console.");
                }
            } else {
                if (this.callback != null) {
                    this.callback.onSuccess(data);
                }
            }
        } else {
            if (this.callback != null) {
                this.callback.onFail(ErrorUtils.getErrorModel(this.statusCode, this.message));
            }
        }
    }
}
