/*
 * Turns a raw server reply into statusCode, message and data fields that subclasses read after
 * processData has run. The transport's code and message act as defaults, and same-named keys in
 * the JSON body override them. The data key is unwrapped when it holds an object.
 */
package com.oblazo.android.commons.api.responses;

import android.content.Context;

import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse {

    protected Context context;
    protected JSONObject data;
    protected String message;
    protected int statusCode;
    protected BaseCallback callback;

    protected BaseResponse(Context context, BaseCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * This method get the info of the response and create each var
     *
     * @param responseCode    Response code.
     * @param responseMessage Response message.
     * @param responseJson    Response json data.
     */
    public void processData(int responseCode, String responseMessage, JSONObject responseJson) {
        this.statusCode = responseCode;
        this.message = responseMessage;
        // data is reset to an empty object before any parsing, so it is never null after
        // processData, even when responseJson is null or has no data key.
        this.data = new JSONObject();
        Log l = new Log("[IND]api.Response", this.context);
        if (responseJson == null) {
            return;
        }
        try {
            if (responseJson.has("statusCode")) {
                this.statusCode = responseJson.getInt("statusCode");
            }
            if (responseJson.has("message")) {
                this.message = responseJson.getString("message");
            }

            if (responseJson.has("data")) {
                Object dataObj = responseJson.get("data");
                // For an array the whole response JSON is kept, so readers fetch the array under
                // the "data" key; any other value type leaves the empty object in place.
                if (dataObj instanceof JSONArray) {
                    data = responseJson;
                } else if (dataObj instanceof JSONObject) {
                    data = (JSONObject) dataObj;
                }
            }
        } catch (JSONException e) {
            // Fields assigned before the failing key keep their new values: if statusCode parsed
            // but message threw, statusCode holds the JSON value and message the transport one.
            l.e(ErrorUtils
                .showErrorMessage(ErrorCode.GENERAL_ERROR.getErrorId(),
                        "processData: " + e.getLocalizedMessage()
                         + " responseMessage: " + responseMessage
                         + "responseJson : " + responseJson));
            e.printStackTrace();
        }
    }
}
