/*
 * Holds the details that describe a payment: an AmountOfMoney, a country code and whether the
 * payment recurs. Each field can be set through the constructor or a setter.
 */
package com.jalrilix.sdk.client.android.model;

import java.io.Serializable;

/**
 * Specifies the context and amount of money for a payment
 */
public class PaymentContext implements Serializable {
    private static final long serialVersionUID = -4845945197600321181L;

  private AmountOfMoney amountOfMoney;

    /**
     * Country code
     */
  private String  countryCode;

    /**
     * A primitive, so it is false after the no-argument constructor.
     */
    private boolean isRecurring;

    public PaymentContext() {
    }

    public PaymentContext(AmountOfMoney amountOfMoney, String countryCode, boolean isRecurring) {
        this.countryCode = countryCode;
        this.isRecurring = isRecurring;
        this.amountOfMoney = amountOfMoney;
    }



    /**
     * @return amountOfMoney
     */
    public AmountOfMoney getAmountOfMoney() {
        return amountOfMoney;
    }

    /**
     * Set amountOfMoney
     * @param amountOfMoney the amountOfMoney
     */
    public void setAmountOfMoney(AmountOfMoney amountOfMoney) {
        this.amountOfMoney = amountOfMoney;
    }

    /**
     * @return the countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * @return the countryCode
     */
    public String getCountryCodeString() {
        return countryCode;
    }


    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Boolean isRecurring() {
        return isRecurring;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Unboxes the argument, so passing null throws a NullPointerException.
     */
    public void setIsRecurring(Boolean isRecurring) {
        this.isRecurring = isRecurring;
    }

}
