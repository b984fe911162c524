/*
 * Callback contract a payment type selector uses to report either a changed numeric type or a
 * chosen payment option.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector;

import app.bookingpayment.mode.PaymentOption;

public interface PaymentTypeSelectorListener {
    void onTypeChanged(int type);

    void onPaymentTypeSelected(PaymentOption paymentOption);
}
