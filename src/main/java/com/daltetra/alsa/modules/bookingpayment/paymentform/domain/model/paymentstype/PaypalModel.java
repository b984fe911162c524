/*
 * PayPal payment type whose key is a mutable field: it starts as PAYMENT_TYPE, and setPaymentType
 * can switch it, for example to PAYMENT_TYPE_OGONE.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype;

import com.daltetra.alsa.R;

public class PaypalModel  extends WebPaymentModel {
    public static final String PAYMENT_TYPE="paypal";
    public static final String PAYMENT_TYPE_OGONE = "og_paypal";

    /**
     * This field is public and per instance, so getPaymentType can return a different key for each
     * PayPal instance.
     */
    public String paymentType = PAYMENT_TYPE;

    public PaypalModel(String paymentName, int paymentCode) {
        super(paymentName, paymentCode);
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_payment_paypal;
    }

    @Override
    public String getPaymentType() {
        return paymentType;
    }

    @Override
    public String getTokenInformation() {
        return "";
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
