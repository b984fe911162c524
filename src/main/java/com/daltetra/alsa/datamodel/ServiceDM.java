/*
 * Carries per-service data that Gson reads: discounts keyed by string, SMS availability and price,
 * and insurance price. The SerializedName annotations map the JSON keys onto the m-prefixed
 * fields.
 */
package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ServiceDM {

    /**
     * Keys and values come straight from the JSON object, and Gson leaves the map null when the
     * key is absent.
     */
    @SerializedName("discounts")
    private HashMap<String, DiscountDM> mListDiscounts;

    @SerializedName("smsAvailable")
    private int mAvailableSMS;

    @SerializedName("smsPrice")
    private double mPriceSMS;

    /**
     * Declared as an int, while smsPrice is a double, so Gson rejects a fractional JSON value for
     * this key.
     */
    @SerializedName("insurancePrice")
    private int mInsurancePrice;


    public HashMap<String, DiscountDM> getmListDiscounts() {
        return mListDiscounts;
    }

    public void setmListDiscounts(HashMap<String, DiscountDM> mListDiscounts) {
        this.mListDiscounts = mListDiscounts;
    }

    public int getmAvailableSMS() {
        return mAvailableSMS;
    }

    public void setmAvailableSMS(int mAvailableSMS) {
        this.mAvailableSMS = mAvailableSMS;
    }

    public double getmPriceSMS() {
        return mPriceSMS;
    }

    public void setmPriceSMS(double mPriceSMS) {
        this.mPriceSMS = mPriceSMS;
    }

    public int getmInsurancePrice() {
        return mInsurancePrice;
    }

    public void setmInsurancePrice(int mInsurancePrice) {
        this.mInsurancePrice = mInsurancePrice;
    }
}
