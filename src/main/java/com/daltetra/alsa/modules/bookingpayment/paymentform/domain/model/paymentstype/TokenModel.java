/*
 * Saved-card payment type keyed "token", built from an encoded card string. Its name comes from a
 * string resource through the application context, its code is 0 and its modes list is null. The
 * priority, the generated flag, the card type and the token information are set after
 * construction.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.AlsaApplication;

public class TokenModel extends CreditCardWebModel {
    public static final String paymentTypeToken = "token";

    private final String cardEncoded;
    protected String cardType;
    /**
     * Starts empty, so getTokenInformation returns "" until setTokenInformation is called.
     */
    private String tokenInformation = "";

    public String getCardEncoded() {
        return cardEncoded;
    }

    private boolean priority;
    private boolean generated;

    public boolean isGenerated() {
        return generated;
    }

    public TokenModel(String cardCode) {
        // The application context must be available at construction time, because the display name
        // is read from resources.
        super(AlsaApplication.Companion.getContext().getString(R.string.token_credit_card), 0, null);
        this.cardEncoded = cardCode;
    }


    public boolean isPriority() {
        return priority;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    @Override
    public String getPaymentType() {
        return paymentTypeToken;
    }

    @Override
    public String getTokenInformation() {
        return tokenInformation;
    }

    public void setTokenInformation(String tokenInformation) {
        this.tokenInformation = tokenInformation;
    }

    public void setGenerated(boolean generated) {
        this.generated = generated;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }
}
