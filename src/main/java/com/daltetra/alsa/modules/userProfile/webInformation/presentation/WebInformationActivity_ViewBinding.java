/*
 * Binds the required WebView of WebInformationActivity after the DetailsActivity binding has run,
 * and clears it before handing unbinding to the parent. A layout without the webView id fails
 * during binding.
 */
package com.daltetra.alsa.modules.userProfile.webInformation.presentation;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class WebInformationActivity_ViewBinding extends DetailsActivity_ViewBinding {
    private WebInformationActivity target;

    public WebInformationActivity_ViewBinding(WebInformationActivity target, View source) {
        super(target, source);
        this.target = target;
        // The toolbar fields are not bound here; WebInformationToolbarBinder assigns them.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webView = null;
        super.unbind();
    }
}
