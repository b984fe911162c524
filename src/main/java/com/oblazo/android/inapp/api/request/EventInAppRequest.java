/*
 * Builds JSON bodies for in-app click and print events on the inherited BaseRequest body. The
 * caller sets inAppId, version and optionally actionId, then calls one of the two builders. Each
 * builder replaces the body and returns this. The external id is read once at construction, while
 * the device id and platform are read from preferences each time a body is built.
 */
package com.oblazo.android.inapp.api.request;

import android.content.Context;

import com.oblazo.android.commons.api.requests.BaseRequest;
import com.oblazo.android.commons.utils.CorePreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventInAppRequest extends BaseRequest {
    private String externalCode;
    private int inAppId;
    private int version;
    /**
     * -1 means no action; the click body includes actionId only when it is zero or greater.
     */
    private int actionId = -1;

    public EventInAppRequest(Context context) {
        super(context);
        this.externalCode = CorePreferenceUtils.getExternalId(context);
    }

    public EventInAppRequest eventPostInAppClickRequest() {
        JSONObject json = new JSONObject();
        try {
            if (CorePreferenceUtils.getInAppDeviceId(context) != null) {
                json.put("deviceId", CorePreferenceUtils.getInAppDeviceId(context));
            }
            if (this.externalCode != null) {
                json.put("externalCode", this.externalCode);
            }
            json.put("inAppId", this.inAppId);
            json.put("version", this.version);
            if (this.actionId >= 0){
                json.put("actionId", this.actionId);
            }
            // Platform is 'harmony' when that preference flag is set, and 'android' otherwise.
            json.put("platform", CorePreferenceUtils.getHarmonyEnabled(context) ? "harmony" : "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = json;
        return this;
    }

    /**
     * Holds the same fields as the click body, but never includes actionId.
     */
    public EventInAppRequest eventPostInAppPrintRequest() {
        JSONObject json = new JSONObject();
        try {
            if (CorePreferenceUtils.getInAppDeviceId(context) != null) {
                json.put("deviceId", CorePreferenceUtils.getInAppDeviceId(context));
            }
            if (this.externalCode != null) {
                json.put("externalCode", this.externalCode);
            }
            json.put("inAppId", this.inAppId);
            json.put("version", this.version);
            json.put("platform", CorePreferenceUtils.getHarmonyEnabled(context) ? "harmony" : "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.body = json;
        return this;
    }

    public void setActionId(int actionId){
        this.actionId = actionId;
    }

    public void setInAppId(int inAppId) {
        this.inAppId = inAppId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
