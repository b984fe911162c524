/*
 * Turns the raw JSON success of BaseCallback into a parsed InApp. When a stored in-app profile
 * exists, it is added to the response under 'profile'. The response is then wrapped in an InApp
 * and handed to the abstract onSuccess(InApp). Failures are ignored by default.
 */
package com.oblazo.android.inapp.callbacks;

import android.content.Context;

import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.models.ErrorModel;
import com.oblazo.android.inapp.Utils.InAppPreferenceUtils;
import com.oblazo.android.inapp.models.InApp;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class InAppCallback extends BaseCallback {

    private Context context;

    public InAppCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(InApp inapp) throws JSONException;

    public void onFail(ErrorModel error) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            if (InAppPreferenceUtils.getInAppProfile(context) != null) {
                response.put("profile", InAppPreferenceUtils.getInAppProfile(context));
            }
            InApp inApp = new InApp(context, response);
            onSuccess(inApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
