/*
 * Reports an audience fetch to its callback after the base class has parsed it. Both 2xx and 304
 * count as success and pass the parsed data. Any other status passes onFail an error model built
 * from the status and message.
 */
package com.oblazo.android.inapp.api.responses;

import android.content.Context;

import com.oblazo.android.commons.api.responses.BaseResponse;
import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;

import org.json.JSONObject;

public final class InAppAudienceResponse extends BaseResponse {

    public InAppAudienceResponse(Context context, BaseCallback callback){
        super(context, callback);
    }

    @Override
    public void processData(int statusCode, String url, JSONObject responseBody) {
        super.processData(statusCode, url, responseBody);
        if (this.statusCode >= 200 && this.statusCode < 300) {
            if (callback != null) {
                callback.onSuccess(data);
            }
        } else if (this.statusCode == 304){
            new Log("[IND]InAppAudienceResponse", context).i("no audiences changes").writeLog();
            if (callback != null) {
                callback.onSuccess(data);
            }
        }else {
            if (callback != null) {
                callback.onFail(ErrorUtils.Companion.getErrorModel(this.statusCode, message));
            }
        }
    }
}
