/*
 * POST gateway model that splits its payment URL at the first "?" into the base address and the
 * query part, which it returns as extras.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway;

public class BbvaPaymentGatewayModel  extends PaymentGatewayModel {
    public static final String TOKEN_URL = "redsys.es";


    public BbvaPaymentGatewayModel(String urlPayment, String urlOk, String urlKo) {
        super(urlPayment, urlOk, urlKo, TypeMethodPayment.POST);
    }

    /**
     * Without a "?", index 1 is out of range and the catch returns the whole URL unchanged, and a
     * null URL comes back as null.
     */
    private String splitUrl(String Url,int postition){
        try {
            Url=Url.split("\\?")[postition];
            return Url;

        }catch (Exception ex){
            return Url;
        }
    }
    @Override
    public String getExtras() {
        return splitUrl(urlPayment,1);
    }

    @Override
    public String getUrlPayment() {
        return  splitUrl(urlPayment,0);
    }
}
