/*
 * Holds one promotion attached to an expedition: a code plus return and outward fares, all kept as
 * the strings Gson reads. ExpeditionDM.setPromotion appends these to its list.
 */
package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

public class PromotionDM {
    @SerializedName("code")
    private String mPromotionCode;

    /**
     * Fares are not parsed here. A missing key leaves null, and callers convert the text
     * themselves.
     */
    @SerializedName("fareIfReturn")
    private String mFareIfReturn;

    @SerializedName("fareIfOutward")
    private String mFareIfOutward;

    public String getmPromotionCode() {
        return mPromotionCode;
    }

    public void setmPromotionCode(String mPromotionCode) {
        this.mPromotionCode = mPromotionCode;
    }

    public String getmFareIfReturn() {
        return mFareIfReturn;
    }

    public void setmFareIfReturn(String mFareIfReturn) {
        this.mFareIfReturn = mFareIfReturn;
    }

    public String getmFareIfOutward() {
        return mFareIfOutward;
    }

    public void setmFareIfOutward(String mFareIfOutward) {
        this.mFareIfOutward = mFareIfOutward;
    }
}
