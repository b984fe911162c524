/*
 * Google Pay payment type with the key "google" and a mutable priority flag.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype;

import com.daltetra.alsa.R;

public class GooglePayModel extends WebPaymentModel {

    public static final String paymentType = "google";

    /**
     * False until setPriority is called.
     */
    private boolean priority;

    public GooglePayModel(String paymentName, int paymentCode) {
        super(paymentName, paymentCode);

    }

    @Override
    public int getIcon() {
        return R.drawable.ic_google_pay;
    }

    @Override
    public String getPaymentName() {
        return "Google Pay";
    }

    @Override
    public String getPaymentType() {
        return paymentType;
    }

    @Override
    public String getTokenInformation() {
        return "";
    }

    public boolean isPriority() {
        return priority;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }
}
