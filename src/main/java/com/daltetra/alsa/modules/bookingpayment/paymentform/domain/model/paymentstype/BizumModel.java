/*
 * Bizum payment type with its own icon and the type key "bizum"; it carries no token data, so
 * getTokenInformation returns an empty string.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype;

import com.daltetra.alsa.R;

public class BizumModel extends WebPaymentModel {
    public static final String paymentType = "bizum";

    public BizumModel(String paymentName, int paymentCode) {
        super(paymentName, paymentCode);
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_payment_bizum;
    }

    @Override
    public String getPaymentType() {
        return paymentType;
    }

    @Override
    public String getTokenInformation() {
        return "";
    }
}
