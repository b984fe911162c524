/*
 * Holds a purchase's price breakdown as Gson reads it: insurance, ciclo/fauna extras, discounts,
 * management fee, travel and total, all as floats.
 */
package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

public class PurchaseDM {
    /**
     * Float fields fall back to 0 when their JSON keys are missing or when the no-argument
     * constructor is used.
     */
    @SerializedName("insurancePrice")
    private float mInsurancePrice;
    /**
     * The JSON key cicloFaunaPrice lands in mPetPrice and is read through getPetPrice.
     */
    @SerializedName("cicloFaunaPrice")
    private float mPetPrice;
    @SerializedName("discountsPrice")
    private float mDiscount;
    @SerializedName("managementPrice")
    private float mManagementPrice;
    @SerializedName("travelPrice")
    private float mTravel;
    /**
     * The total is taken as given, from JSON or the constructor. Nothing here derives it from the
     * other prices.
     */
    @SerializedName("totalPrice")
    private float mTotal;

    public PurchaseDM() {
    }

    public PurchaseDM(float insurancePrice, float petPrice,
                      float discount, float managementPrice, float travel, float total) {

        mInsurancePrice = insurancePrice;
        mPetPrice = petPrice;
        mDiscount = discount;
        mManagementPrice = managementPrice;
        mTravel = travel;
        mTotal = total;
    }

    public float getInsurancePrice() {
        return mInsurancePrice;
    }

    public void setInsurancePrice(float insurancePrice) {
        mInsurancePrice = insurancePrice;
    }

    public float getPetPrice() {
        return mPetPrice;
    }

    public void setPetPrice(float petPrice) {
        mPetPrice = petPrice;
    }

    public float getDiscount() {
        return mDiscount;
    }

    public void setDiscount(float discount) {
        mDiscount = discount;
    }

    public float getManagementPrice() {
        return mManagementPrice;
    }

    public void setManagementPrice(float managementPrice) {
        mManagementPrice = managementPrice;
    }

    public float getTravel() {
        return mTravel;
    }

    public void setTravel(float travel) {
        mTravel = travel;
    }

    public float getTotal() {
        return mTotal;
    }

    public void setTotal(float total) {
        mTotal = total;
    }
}
