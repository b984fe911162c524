package com.jalrilix.sdk.client.android.model;

import java.io.Serializable;

/**
 * A monetary amount and currency
 */
public class AmountOfMoney implements Serializable {
    /**
     * Changing this stops instances serialized with the current value from being read back.
     */
    private static final long serialVersionUID = 3077405745639575054L;

    /**
     * Amount
     */
   private Long amount = 0l;

    /**
     * Currency code for the amount
     */
  private String  currencyCode;

    /**
     * Leaves amount at 0 and currencyCode null.
     */
    public AmountOfMoney() {
    }

    public AmountOfMoney(Long amount, String currencyCode) {
        this.amount = amount;
        this.currencyCode = currencyCode;
    }


    /**
     * @return amount
     */
    public Long getAmount() {
        return amount;
    }


    /**
     * @return the currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @return the currencyCode
     */
    public String getCurrencyCodeString() {
        // Returns the same value as getCurrencyCode.
        return currencyCode;
    }


}
