/*
 * Holds the payment types list given at construction; the getter returns that same field, so
 * caller and holder share one list.
 */
package app.googlepay.response;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType;

import java.util.List;

public class PaymentTypeList {
    private final List<PaymentType> paymentTypes;

    public PaymentTypeList(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }
    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }
}
