/*
 * Defines the callbacks for showing an in-app in a WebView. Subclasses must handle load, failure
 * and show-time-finished. The hooks for close, success, clicks, click-out, dismiss-forever,
 * too-many-shows and form results do nothing by default, so a subclass overrides only what it
 * needs.
 */
package com.oblazo.android.inapp.callbacks;

import android.webkit.WebView;

import com.oblazo.android.inapp.models.InApp;
import com.oblazo.android.inapp.models.InAppAction;
import com.oblazo.android.inapp.models.InAppErrorModel;

import java.util.ArrayList;

/**
 * Class that creates a callback to get a successful answer or the answers when an error arises
 */
public abstract class ShowInAppCallback {
    /**
     * Each of the three abstract hooks receives the WebView, so the handler can act on the view
     * itself.
     */
    public abstract void onLoad(String id, WebView webView);
    public abstract void onFail(String error, WebView webView, String description);
    public abstract void onShowTimeFinished(String id, WebView webView, int time);
    public void didClosed() {}
    public void onSuccess(InApp inApp) {}
    public void didClicked() {}
    public void didClicked(InApp inApp, InAppAction inAppAction) {}
    public void didClickOut(InApp inApp, InAppErrorModel errorModel) {}
    public void didDismissForever(InApp inApp, InAppErrorModel errorModel) {}
    public void didShowManyTimes(InApp inApp, InAppErrorModel errorModel) {}
    public void didFormSubmit(InApp inApp) {}
    /**
     * Form errors arrive together as one list of error models rather than one call per error.
     */
    public void didFormError(InApp inApp,ArrayList<InAppErrorModel> errorsModel) {}

    @Deprecated
    public void didExpired(InApp inApp, InAppErrorModel errorModel) {};


}
