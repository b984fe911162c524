/*
 * Wallet payment type keyed "wallet". The four-argument constructor sets the discount and balance,
 * while the two-argument one leaves both null until the base setters are used.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype;

import com.daltetra.alsa.R;

public class WalletPaymentModel extends WebPaymentModel {

    public static final String paymentType = "wallet";


    public WalletPaymentModel(String paymentName, int paymentCode, Double walletDiscount, Double walletBalance) {
        super(paymentName, paymentCode, walletDiscount, walletBalance);
    }

    public WalletPaymentModel(String paymentName, int paymentCode) {
        super(paymentName, paymentCode);
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_payment_wallet;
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
