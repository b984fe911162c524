/*
 * Defines the callbacks for an in-app lookup. One method handles a found in-app and one handles no
 * match. Four more each receive the in-app with an error model, for the dismissed-forever,
 * clicked-out, shown-too-many-times and expired outcomes.
 */
package com.oblazo.android.inapp.callbacks;

import com.oblazo.android.inapp.models.InApp;
import com.oblazo.android.inapp.models.InAppErrorModel;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public abstract class GetInAppCallback {

    public abstract void didFound(InApp inApp);

    /**
     * Declares encoding and JSON exceptions, so whoever calls it must handle them.
     */
    public abstract void notFound() throws UnsupportedEncodingException, JSONException;

    public abstract void didDismissForever(InApp inApp, InAppErrorModel errorModel);

    public abstract void didClickOut(InApp inApp, InAppErrorModel errorModel);

    public abstract void didShowManyTimes(InApp inApp, InAppErrorModel errorModel);

    public abstract void didExpired(InApp inApp, InAppErrorModel errorModel);

}
