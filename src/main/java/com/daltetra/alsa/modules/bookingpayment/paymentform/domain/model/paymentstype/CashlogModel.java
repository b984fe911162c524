/*
 * Describes the Cashlog payment option as a web payment model. The description and id go to the
 * parent, while the payment type and the affiliation are both fixed constants that hold the same
 * text.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype;

public class CashlogModel extends WebPaymentModel {
    public final static String PAYMENT_TYPE = "cashlog";
    public final static String AFILIATION = "cashlog";

    public CashlogModel(String description, int paymentId) {
        super(description, paymentId);
    }

    @Override
    public int getIcon() {
        return 2131231272;
    }

    @Override
    public String getTokenInformation() {
        return "";
    }

    @Override
    public String getPaymentType() {
        return PAYMENT_TYPE;
    }

    public String getAfiliation() {
        return AFILIATION;
    }
}
