/*
 * Credit card payment type keyed "creditCard" that, unlike the base class, returns the mode list
 * passed in at construction.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype;

import com.daltetra.alsa.R;

import java.util.List;

public class CreditCardWebModel extends WebPaymentModel {

    public static final String paymentType = "creditCard";
    private final List<ModeModel> modes;

    public CreditCardWebModel(String paymentName, int paymentCode, List<ModeModel> modes) {
        super(paymentName, paymentCode);
        this.modes = modes;

    }

    @Override
    public List<ModeModel> getModes() {
        return modes;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_payment_credit_card;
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
