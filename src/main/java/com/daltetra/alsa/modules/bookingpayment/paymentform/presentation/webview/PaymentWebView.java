/*
 * WebView subclass that offers only the two-argument constructor used when it is inflated from an
 * XML layout.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PaymentWebView extends WebView {

    public PaymentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
