/*
 * Bundles a chosen PaymentType with the buyer and the save-card choice, and derives from them the
 * token request sent with a payment. The email and phone setters write through to the BuyerModel
 * passed in, so any other holder of that buyer object sees the change. The two-argument
 * constructor leaves paymentType null, so setPaymentType must be called before buildTokenRequest
 * or isEquals.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model;

import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiTokenRequest;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType;

public class PaymentModel extends ValueModel<PaymentModel>{

    /**
     * Stays null until setEncryptedPaymentData is called, since no constructor sets it.
     */
    private String encryptedPaymentData;
    private PaymentType paymentType;
    private final BuyerModel buyerModel;
    private final boolean savePayment;
    private TokenServiceModel tokenServiceModel;
    private final boolean sendTicketsBySms = false;
    private final boolean requestInvoice = false;
    public PaymentModel(PaymentType paymentType, BuyerModel buyerModel, boolean savePayment) {
        this.paymentType = paymentType;
        this.buyerModel = buyerModel;
        this.savePayment = savePayment;
    }

    public PaymentModel(BuyerModel buyerModel, boolean savePayment) {
        this.buyerModel = buyerModel;
        this.savePayment = savePayment;
    }

    /**
     * Returns a pay-with-token request when the type is "token" and a stored token is set. Returns
     * a generate-only request when the type is "creditCard" and savePayment is true. Returns null
     * in every other case, for example "token" with no stored token, or "creditCard" without
     * saving.
     */
    public ApiTokenRequest buildTokenRequest(){
        if(this.paymentType.getPaymentType().equals("token") && tokenServiceModel !=null) {
            ApiTokenRequest tokenRequest = new ApiTokenRequest();// pay with the stored token
            tokenRequest.setCardType(tokenServiceModel.getCardType());
            tokenRequest.setValue(tokenServiceModel.getValue());
            tokenRequest.setSequence(tokenServiceModel.getSequence());
            // Sets generate to false and pay to true, the reverse of the flags in the credit-card
            // branch below.
            tokenRequest.setGenerate(false);
            tokenRequest.setPay(true);
            return tokenRequest;
        }else if(this.paymentType.getPaymentType().equals("creditCard") && isSavePayment()){
            ApiTokenRequest tokenRequest = new ApiTokenRequest();// generate a token for the card
            tokenRequest.setGenerate(true);
            tokenRequest.setPay(false);
            return tokenRequest;
        }else{
            return null;
        }
    }


    public BuyerModel getBuyerModel() {
        return buyerModel;
    }

    public String getEmail(){
        return buyerModel.getEmail();
    }

    public String getEncryptedPaymentData() {
        return encryptedPaymentData;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public String getPhoneNumber() {
        return buyerModel.getPhoneNumber();
    }

    public TokenServiceModel getTokenServiceModel() {
        return tokenServiceModel;
    }

    public boolean hasPhoneNumber() {return buyerModel.hasPhoneNumber();}

    public boolean isSavePayment() {
        return savePayment;
    }

    public void setEmail(String email){
        buyerModel.setEmail(email);
    }


    public void setEncryptedPaymentData(String encryptedPaymentData) {
        this.encryptedPaymentData = encryptedPaymentData;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setPhoneNumber(String phone) {
        buyerModel.setPhoneNumber(phone);
    }

    public void setTokenServiceModel(TokenServiceModel tokenServiceModel) {
        this.tokenServiceModel = tokenServiceModel;
    }

    @Override
    public boolean isEquals(PaymentModel paymentModel) {
        // Compares paymentType with equals and the buyer with BuyerModel.isEquals, so only the
        // buyers' email and phone count. savePayment, the token and the encrypted data play no
        // part.
        return this.paymentType.equals(paymentModel.paymentType) && this.buyerModel.isEquals(paymentModel.buyerModel);
    }

}
