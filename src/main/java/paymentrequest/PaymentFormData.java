package paymentrequest;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

/**
 * What a payment request is built from: the purchaser, the payment chosen, the device and the
 * optional extras the payment tasks attach before sending it.
 */
public class PaymentFormData {
    private final PassengerModel purchaser;
    private final PaymentModel payment;
    private final String deviceId;
    private final boolean acceptsCommunications;
    private String encryptedPaymentData;
    private String promotionalCode;
    private String cardNumber;

    public PaymentFormData(PassengerModel purchaser, PaymentModel payment, String deviceId,
                           boolean acceptsCommunications) {
        this.purchaser = purchaser;
        this.payment = payment;
        this.deviceId = deviceId;
        this.acceptsCommunications = acceptsCommunications;
    }

    public PassengerModel getPurchaser() {
        return purchaser;
    }

    public PaymentModel getPayment() {
        return payment;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean acceptsCommunications() {
        return acceptsCommunications;
    }

    /**
     * The payment type's own code, such as "paypal".
     */
    public String getPaymentMethod() {
        return payment.getPaymentType().getPaymentType();
    }

    public String getEncryptedPaymentData() {
        return encryptedPaymentData;
    }

    public void setEncryptedPaymentData(String encryptedPaymentData) {
        this.encryptedPaymentData = encryptedPaymentData;
    }

    public String getPromotionalCode() {
        return promotionalCode;
    }

    public void setPromotionCode(String promotionalCode) {
        this.promotionalCode = promotionalCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setBusPlusCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * The purchase type the payment goes under ("booking"): the first path segment of the pay calls.
     */
    public String getBookingId() {
        return payment.getPaymentType().getPurchaseType();
    }
}
