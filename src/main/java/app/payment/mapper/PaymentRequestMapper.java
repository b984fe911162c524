/*
 * Builds payment API request objects from payment form data. toPaymentMap flattens purchaser,
 * buyer contact, token, device and card details into a key-sorted map, and toWalletRequest and
 * toGooglePayRequest read that map back by the same string keys, so the keys and value types
 * written there must match the casts made there. toPurchaserModel works from the form data
 * directly, and toTopUpRequest needs only the gateway request.
 */
package app.payment.mapper;

import app.bookingpayment.request.GatewayRequest;
import paymentrequest.PaymentFormData;

import app.json.JsonConverter;

import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiPassengerPurchaserModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiRequestGooglePayPayment;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiTokenRequest;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiTopUpWalletRequest;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import com.daltetra.alsa.modules.bookingpayment.walletpayment.data.model.ApiRequestWalletPayment;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.Map;
import java.util.TreeMap;

public class PaymentRequestMapper {

    private final JsonConverter jsonConverter;

    public PaymentRequestMapper(JsonConverter jsonConverter) {
        this.jsonConverter = jsonConverter;
    }

    /**
     * Purchaser fields, deviceId and acceptCommunications are always written, while contact
     * fields, tokenInformation, cardNumber and encryptedPaymentData are added only when present,
     * so readers get null for the missing keys.
     */
    public Map<String, Object> toPaymentMap(PaymentFormData paymentFormData) {
        Map<String, Object> paymentForm = new TreeMap<>();

        paymentForm.put("purchaserName", paymentFormData.getPurchaser().getName());
        paymentForm.put("purchaserFamilyName", getPurchaserFamilyName(paymentFormData.getPurchaser()));
        paymentForm.put("purchaserEmail", paymentFormData.getPayment().getEmail());
        paymentForm.put("purchaserPersonalId", paymentFormData.getPurchaser().getDocumentIdentityUserModel().getValue());
        // purchaserPhone is never absent: it gets an empty string when the buyer has no phone,
        // unlike contactPhone below, which is simply left out.
        if (paymentFormData.getPayment().getBuyerModel().hasPhoneNumber()) {
            paymentForm.put("purchaserPhone", paymentFormData.getPayment().getBuyerModel().getPhoneNumber());
        } else {
            paymentForm.put("purchaserPhone", "");
        }

        // Contact fields come from the buyer model and are copied only when non-null and
        // non-empty; for example, a null surname leaves contactFamilyNames out of the map
        // entirely.
        if (isNonEmpty(paymentFormData.getPayment().getBuyerModel().getName())) {
            paymentForm.put("contactName", paymentFormData.getPayment().getBuyerModel().getName());
        }

        if (isNonEmpty(paymentFormData.getPayment().getBuyerModel().getSurname())) {
            paymentForm.put("contactFamilyNames", paymentFormData.getPayment().getBuyerModel().getSurname());
        }

        if (isNonEmpty(paymentFormData.getPayment().getBuyerModel().getEmail())) {
            paymentForm.put("contactEmail", paymentFormData.getPayment().getBuyerModel().getEmail());
        }

        if (isNonEmpty(paymentFormData.getPayment().getBuyerModel().getDocumentNumber())) {
            paymentForm.put("contactPersonalId", paymentFormData.getPayment().getBuyerModel().getDocumentNumber());
        }

        if (isNonEmpty(paymentFormData.getPayment().getBuyerModel().getPhoneNumber())) {
            paymentForm.put("contactPhone", paymentFormData.getPayment().getBuyerModel().getPhoneNumber());
        }
        // The token request is stored as a JSON string rather than as the object, and the key is
        // omitted when the payment builds no token.
        ApiTokenRequest tokenRequest = paymentFormData.getPayment().buildTokenRequest();
        if (tokenRequest != null) {

            paymentForm.put("tokenInformation", jsonConverter.toJson(tokenRequest));
        }

        paymentForm.put("deviceId", paymentFormData.getDeviceId());
        paymentForm.put("acceptCommunications", paymentFormData.acceptsCommunications());
        // A card number is copied only when it is non-null, non-empty and not the literal "0"; a
        // value of "0" leaves cardNumber out of the map.
        if (paymentFormData.getCardNumber() != null && !paymentFormData.getCardNumber().isEmpty() && !paymentFormData.getCardNumber().equals("0"))
            paymentForm.put("cardNumber", paymentFormData.getCardNumber());
        if (paymentFormData.getEncryptedPaymentData() != null && !paymentFormData.getEncryptedPaymentData().isEmpty())
            paymentForm.put("encryptedPaymentData", paymentFormData.getEncryptedPaymentData());
        return paymentForm;
    }

    /**
     * Expects a map built by toPaymentMap, because each value is cast to String or Boolean and a
     * value of another type under these keys throws ClassCastException. Contact, token and card
     * entries are ignored.
     */
    public ApiRequestWalletPayment toWalletRequest(Map<String, Object> paymentForm) {
        return new ApiRequestWalletPayment(
                (String) paymentForm.get("purchaserName"),
                (String) paymentForm.get("purchaserFamilyName"),
                (String) paymentForm.get("purchaserEmail"),
                (String) paymentForm.get("purchaserPersonalId"),
                (String) paymentForm.get("purchaserPhone"),
                (String) paymentForm.get("deviceId"),
                (Boolean) paymentForm.get("acceptCommunications")
        );
    }

    public ApiTopUpWalletRequest toTopUpRequest(GatewayRequest topUpRequest) {
        return new ApiTopUpWalletRequest(
                topUpRequest.getPaymentType(),
                topUpRequest.getAmount());
    }

    /**
     * Reads the purchaser keys plus the five contact keys and encryptedPaymentData. Because
     * toPaymentMap omits empty contact fields and empty encrypted data, those arguments arrive as
     * null rather than as empty strings.
     */
    public ApiRequestGooglePayPayment toGooglePayRequest(Map<String, Object> paymentForm) {
        return new ApiRequestGooglePayPayment(
                (String) paymentForm.get("purchaserName"),
                (String) paymentForm.get("purchaserFamilyName"),
                (String) paymentForm.get("purchaserEmail"),
                (String) paymentForm.get("purchaserPersonalId"),
                (String) paymentForm.get("purchaserPhone"),
                (String) paymentForm.get("contactEmail"),
                (String) paymentForm.get("contactFamilyNames"),
                (String) paymentForm.get("contactName"),
                (String) paymentForm.get("contactPersonalId"),
                (String) paymentForm.get("contactPhone"),
                (String) paymentForm.get("deviceId"),
                (Boolean) paymentForm.get("acceptCommunications"),
                (String) paymentForm.get("encryptedPaymentData")
        );

    }

    /**
     * Builds the request from the form data instead of the map, so buyer contact fields are passed
     * through as they are, null or empty included, while the purchaser phone defaults to an empty
     * string as it does in toPaymentMap.
     */
    public ApiPassengerPurchaserModel toPurchaserModel(PaymentFormData paymentFormData) {
        ApiPassengerPurchaserModel peticion = new ApiPassengerPurchaserModel(
                paymentFormData.getPurchaser().getName(),
                getPurchaserFamilyName(paymentFormData.getPurchaser()),
                paymentFormData.getPayment().getEmail(),
                paymentFormData.getPurchaser().getDocumentIdentityUserModel().getValue(),
                getPhoneNumberOrEmpty(paymentFormData.getPayment()),
                paymentFormData.getDeviceId(),
                paymentFormData.acceptsCommunications(),
                paymentFormData.getPayment().getBuyerModel().getName(),
                paymentFormData.getPayment().getBuyerModel().getSurname(),
                paymentFormData.getPayment().getBuyerModel().getEmail(),
                paymentFormData.getPayment().getBuyerModel().getPhoneNumber(),
                paymentFormData.getPayment().getBuyerModel().getDocumentNumber()
        );

        // The setter is called only for a non-null, non-empty promotional code.
        if (paymentFormData.getPromotionalCode() != null && !paymentFormData.getPromotionalCode().isEmpty()) {
            peticion.setPromotionalCode(paymentFormData.getPromotionalCode());
        }
        return peticion;
    }

    /**
     * Returns the payment's phone number, or an empty string when hasPhoneNumber is false.
     */
    private String getPhoneNumberOrEmpty(PaymentModel buyerPassengerModel) {
        if (buyerPassengerModel.hasPhoneNumber()) {
            return buyerPassengerModel.getPhoneNumber();
        }
        return "";
    }

    private Boolean isNonEmpty(String emai) {
        return emai != null && !emai.isEmpty();
    }

    /**
     * Uses the surname when it has text and otherwise the first name, so a passenger whose surname
     * is empty gets their first name in both name fields.
     */
    private String getPurchaserFamilyName(PassengerModel model) {
        String surname = model.getSurname();
        if (surname == null || surname.isEmpty()) {
            return model.getName();
        } else {
            return model.getSurname();
        }
    }

}
