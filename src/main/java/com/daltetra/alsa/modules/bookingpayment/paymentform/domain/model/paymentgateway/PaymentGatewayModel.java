/*
 * Base value model for a payment gateway that holds the payment URL, the OK and KO return URLs, an
 * optional locator and whether the request is GET or POST. Each subclass picks one of the three
 * constructors and fixes the method type. getExtras and getUrlPayment are hooks that subclasses
 * can override to reshape the URL.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway;

import com.daltetra.alsa.app.domain.models.ValueModel;

public abstract class PaymentGatewayModel extends ValueModel<PaymentGatewayModel> {

    private String locator;
    protected String urlPayment;
    protected String urlOk;
    protected String urlKo;
    private TypeMethodPayment typeMethodPayment;

    public String getLocator() {
        return locator;
    }

    /**
     * By default there is no extra data; BbvaPaymentGatewayModel overrides this to return the
     * query string.
     */
    public String getExtras() {
        return null;
    }

    public enum TypeMethodPayment{
        GET,POST
    }

    public PaymentGatewayModel(String urlPayment,String locator, String urlOk, String urlKo, TypeMethodPayment typeMethodPayment) {
        this.urlPayment = urlPayment;
        this.locator = locator;
        this.urlOk = urlOk;
        this.urlKo = urlKo;
        this.typeMethodPayment = typeMethodPayment;
    }

    public TypeMethodPayment getTypeMethodPayment() {
        return typeMethodPayment;
    }

    /**
     * The locator stays null.
     */
    public PaymentGatewayModel(String urlPayment, String urlOk, String urlKo, TypeMethodPayment typeMethodPayment) {
        this.urlPayment = urlPayment;
        this.urlOk = urlOk;
        this.urlKo = urlKo;
        this.typeMethodPayment = typeMethodPayment;
    }

    /**
     * The OK and KO URLs and typeMethodPayment stay null, so getTypeMethodPayment returns null for
     * models built this way.
     */
    public PaymentGatewayModel(String urlPayment,String locator) {
        this.urlPayment = urlPayment;
        this.locator = locator;
    }

    public String getUrlKo() {
        return urlKo;
    }

    public String getUrlOk() {
        return urlOk;
    }

    /**
     * Always false, so this check never treats two gateway models as equal, not even an instance
     * compared with itself.
     */
    @Override
    public boolean isEquals(PaymentGatewayModel paymentGatewayModel) {
        return false;
    }

    public String getUrlPayment() {
        return urlPayment;
    }

    public void setUrlPayment(String urlPayment) {
        this.urlPayment = urlPayment;
    }
}
