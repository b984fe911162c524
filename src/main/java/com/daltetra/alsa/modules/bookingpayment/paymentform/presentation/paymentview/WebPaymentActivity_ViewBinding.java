/*
 * Binds the web view and the empty view of WebPaymentActivity from a root view and clears both on
 * unbind. Both lookups use required-view helpers that throw when the view is missing. A second
 * unbind throws, because the first clears the target reference.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.webview.PaymentWebView;

public class WebPaymentActivity_ViewBinding implements Unbinder {
  private WebPaymentActivity target;

  public WebPaymentActivity_ViewBinding(WebPaymentActivity target, View source) {
    this.target = target;

    target.paymentWebView = Utils.findRequiredViewAsType(source, 2131364070, "field 'paymentWebView'", PaymentWebView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    WebPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentWebView = null;
    target.emptyView = null;
  }
}
