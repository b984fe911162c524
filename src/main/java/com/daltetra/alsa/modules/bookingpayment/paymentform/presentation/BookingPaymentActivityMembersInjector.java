/*
 * Writes dependencies into a BookingPaymentActivity instance, with one static setter per field.
 * Each setter stores the given value straight into the activity's field, with no check, so a null
 * argument just leaves that field null. The setters assign the fields from another class, so those
 * fields cannot be private in BookingPaymentActivity. No setter depends on another, so they can
 * run in any order, but the activity sees a value only after its setter has run.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation;

import googlepay.GooglePayClient;

import app.presentation.toolbar.AppToolbar3;

import app.booking.jalravik.BuyerDataDialog;
import app.booking.jalravik.NoPromotionsDialog;

import adapters.VisitableAdapter;

import app.format.DateFormatter;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorModal;

public final class BookingPaymentActivityMembersInjector {
  /**
   * Each setter overwrites its field, so calling one twice keeps only the last value passed.
   */
  public static void setUiDate(BookingPaymentActivity instance, DateFormatter uiDate) {
    instance.uiDate = uiDate;
  }

  public static void setPaymentWithPointsAdapter(BookingPaymentActivity instance,
      VisitableAdapter paymentWithPointsAdapter) {
    instance.paymentWithPointsAdapter = paymentWithPointsAdapter;
  }

  public static void setPaymentTypeSelectorModal(BookingPaymentActivity instance,
      PaymentTypeSelectorModal paymentTypeSelectorModal) {
    instance.paymentTypeSelectorModal = paymentTypeSelectorModal;
  }

  public static void setPaymentPromotionsDialog(BookingPaymentActivity instance,
      NoPromotionsDialog paymentPromotionsDialog) {
    instance.paymentPromotionsDialog = paymentPromotionsDialog;
  }

  public static void setDialog(BookingPaymentActivity instance, OneButtonDialog dialog) {
    instance.dialog = dialog;
  }

  public static void setCompleteRegisterDialog(BookingPaymentActivity instance,
      BuyerDataDialog completeRegisterDialog) {
    instance.completeRegisterDialog = completeRegisterDialog;
  }

  public static void setToolbar(BookingPaymentActivity instance, AppToolbar3 toolbar) {
    instance.toolbar = toolbar;
  }

  public static void setGooglePay(BookingPaymentActivity instance, GooglePayClient googlePay) {
    instance.googlePay = googlePay;
  }
}
