/*
 * Static setters copying the presenter, date formatter and toolbar into a CashlogPaymentActivity;
 * each assigns a single field, so call order does not matter.
 */
package com.daltetra.alsa.modules.bookingpayment.cashlog.presentation;

import app.format.DateFormatter;
import toolbar.AppToolbar;

/**
 * Fills the activity's package-level fields; onCreate reads all three.
 */
public final class CashlogPaymentActivityInjector {
  public static void injectPresenter(CashlogPaymentActivity target, CashlogPaymentPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectUiDate(CashlogPaymentActivity target, DateFormatter uiDate) {
    target.uiDate = uiDate;
  }

  public static void injectToolbar(CashlogPaymentActivity target, AppToolbar toolbar) {
    target.toolbar = toolbar;
  }
}
