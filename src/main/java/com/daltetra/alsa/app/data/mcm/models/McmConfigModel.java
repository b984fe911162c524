/*
 * Gson-mapped remote configuration with top-level flags and a nested features block. Getters that
 * read from features guard against that block being absent, returning zero, null or a built-in
 * default, so callers never dereference a missing block themselves. URL getters also require the
 * features block's webviews object, then delegate to McmFeaturesModel, which checks it again.
 */
package com.daltetra.alsa.app.data.mcm.models;

import com.google.gson.annotations.SerializedName;

public class McmConfigModel {

    @SerializedName("alsaCdn")
    public String alsaCdn;

    @SerializedName("lagosReturnTime")
    public int lagosReturnTime;

    @SerializedName("lastversion")
    public int lastversion;

    @SerializedName("features")
    public McmFeaturesModel features;

    @SerializedName("isEnableDoublePoints")
    public boolean isEnableDoublePoints;

    @SerializedName("isEnableYoungDiscount")
    public boolean isEnableYoungDiscount;

    @SerializedName("campaign")
    public boolean campaign;

    public String getAlsaCdn() {
        return alsaCdn;
    }

    public int getLagosReturnTime() {
        return lagosReturnTime;
    }

    public boolean isEnableDoublePoints() {
        return isEnableDoublePoints;
    }

    public boolean isEnableYoungDiscount() {
        return isEnableYoungDiscount;
    }

    /**
     * Boxes the primitive field, so the result is never null; a key missing from the JSON reads as
     * 0.
     */
    public Integer getLastversion() {
        return lastversion;
    }

    public int getBannerInterval() {
        return hasFeatures() ? features.getBannerInterval() : 0;
    }

    public int getLocalNotificationInterval() {
        // A zero here covers both an absent features block and a key left out of the JSON, since
        // Gson leaves the int at 0; either way 15 is returned.
        return hasFeatures() && features.getLocalNotificationInterval() != 0 ? features.getLocalNotificationInterval() : 15;
    }

    public int getUtmsLifespan() {
        // Same rule as the notification interval: features present with utmsLifespan 0 still
        // yields 1800.
        return hasFeatures() && features.getUtmsLifespan() != 0 ? features.getUtmsLifespan() : 1800; // fallback when no value is set
    }

    public String getAlsaAccessible() {
        return hasFeatureUrls() ? features.getAlsaAccessible() : null;
    }

    public String getChangesCancelations() {
        return hasFeatureUrls() ? features.getChangesCancelations() : null;
    }

    public String getContractAndRegulation() {
        return hasFeatureUrls() ? features.getContractAndRegulation() : null;
    }

    public String getPointsBusplus() {
        return hasFeatureUrls() ? features.getPointsBusplus() : null;
    }

    public String getPrivacyPolicy() {
        return hasFeatureUrls() ? features.getPrivacyPolicy() : null;
    }

    public String getPurchaseConditions() {
        return hasFeatureUrls() ? features.getPurchaseConditions() : null;
    }

    public String getVisaBusplus() {
        return hasFeatureUrls() ? features.getVisaBusplus() : null;
    }

    private boolean hasFeatures() {
        return features != null;
    }

    private boolean hasFeatureUrls() {
        return hasFeatures() && features.hasUrls();
    }
}
