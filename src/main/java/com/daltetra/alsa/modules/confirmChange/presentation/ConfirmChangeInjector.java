/*
 * Sets the dependencies of a ConfirmChangeActivity by writing straight into its fields, one static
 * setter per dependency, so those fields must be visible within this package rather than private.
 * The setters keep no state and do no checks: a null argument is stored as is, and calling a
 * setter twice overwrites the earlier value.
 */
package com.daltetra.alsa.modules.confirmChange.presentation;

import toolbar.AppToolbar;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import googlepay.GooglePayClient;
import app.format.DateFormatter;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorModal;

public final class ConfirmChangeInjector {
  public static void injectDialog(ConfirmChangeActivity instance, OneButtonDialog dialog) {
    instance.dialog = dialog;
  }

  public static void injectGooglePay(ConfirmChangeActivity instance, GooglePayClient googlePay) {
    instance.googlePay = googlePay;
  }

  public static void injectPaymentTypeSelectorModal(ConfirmChangeActivity instance,
      PaymentTypeSelectorModal paymentTypeSelectorModal) {
    instance.paymentTypeSelectorModal = paymentTypeSelectorModal;
  }

  public static void injectPresenter(ConfirmChangeActivity instance,
      ConfirmChangePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectToolbar(ConfirmChangeActivity instance, AppToolbar toolbar) {
    instance.toolbar = toolbar;
  }

  public static void injectUiDate(ConfirmChangeActivity instance, DateFormatter uiDate) {
    instance.uiDate = uiDate;
  }
}
