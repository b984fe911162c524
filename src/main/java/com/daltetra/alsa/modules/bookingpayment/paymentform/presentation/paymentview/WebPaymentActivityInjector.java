/*
 * Provides one static setter per injected dependency of WebPaymentActivity, each writing the
 * matching package-visible field. The activity uses navigator, presenter and paymentClient from
 * onCreate onward and errorDialog on the first error, none of them with a null check.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview;

import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;

import paymentwebview.PaymentWebViewClient;

public final class WebPaymentActivityInjector {
  public static void injectNavigator(WebPaymentActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(WebPaymentActivity instance,
      WebPaymentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPaymentClient(WebPaymentActivity instance,
      PaymentWebViewClient paymentClient) {
    instance.paymentClient = paymentClient;
  }

  public static void injectErrorDialog(WebPaymentActivity instance, OneButtonDialog errorDialog) {
    instance.errorDialog = errorDialog;
  }
}
