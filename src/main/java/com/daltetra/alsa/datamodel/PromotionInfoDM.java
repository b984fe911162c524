/*
 * Describes a promotion's terms as Gson reads them: code, name, whether outward and return are
 * both required, observations and two ticket comment lines. HolderBookingDM keeps a list of these
 * next to its expeditions.
 */
package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

public class PromotionInfoDM {

    /**
     * Has no SerializedName, so Gson matches it only by the field name promotion. Otherwise it is
     * set through setPromotion.
     */
    private String promotion;
    @SerializedName("code")
    private String promotionCode;
    /**
     * The JSON "name" key becomes the text returned by getPromotionDescription.
     */
    @SerializedName("name")
    private String promotionDescription;
    /**
     * Kept as a string rather than a boolean, so callers interpret the text themselves.
     */
    @SerializedName("outwardReturnRequired")
    private String outwardReturnRequired;
    @SerializedName("observations")
    private String promotionObservations;
    @SerializedName("ticketComment1")
    private String ticketComment1;
    @SerializedName("ticketComment2")
    private String ticketComment2;

    public String getOutwardReturnRequired() {
        return outwardReturnRequired;
    }

    public void setOutwardReturnRequired(String outwardReturnRequired) {
        this.outwardReturnRequired = outwardReturnRequired;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public String getPromotionObservations() {
        return promotionObservations;
    }

    public void setPromotionObservations(String promotionObservations) {
        this.promotionObservations = promotionObservations;
    }

    public String getTicketComment1() {
        return ticketComment1;
    }

    public void setTicketComment1(String ticketComment1) {
        this.ticketComment1 = ticketComment1;
    }

    public String getTicketComment2() {
        return ticketComment2;
    }

    public void setTicketComment2(String ticketComment2) {
        this.ticketComment2 = ticketComment2;
    }
}
