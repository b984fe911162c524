/*
 * Gson target for the webviews block, holding one URL string per page; any key absent from the
 * JSON leaves its field null.
 */
package com.daltetra.alsa.app.data.mcm.models;

import com.google.gson.annotations.SerializedName;

public class McmUrls {

    @SerializedName("alsaAccessible")
    public String alsaAccessible;

    @SerializedName("visaBusplus")
    public String visaBusplus;

    @SerializedName("pointsBusplus")
    public String pointsBusplus;

    @SerializedName("legalWarningBusplus")
    public String legalWarningBusplus;

    @SerializedName("insuranceTerms")
    public String insuranceTerms;

    @SerializedName("purchaseConditions")
    public String purchaseConditions;

    @SerializedName("changesCancelations")
    public String changesCancelations;

    @SerializedName("contractAndRegulation")
    public String contractAndRegulation;

    @SerializedName("privacyPolicy")
    public String privacyPolicy;

    /**
     * Only this key is snake_case; the Java field can be renamed, but the annotation value must
     * keep matching the payload key.
     */
    @SerializedName("web_loyalty_url")
    public String webLoyaltyUrl;
}
