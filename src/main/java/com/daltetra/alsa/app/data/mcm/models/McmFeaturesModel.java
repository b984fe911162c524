/*
 * Gson target for the features block of the remote config: three integer intervals, a webviews URL
 * set and a transcoder block. Each URL getter returns null when webviews is absent instead of
 * throwing.
 */
package com.daltetra.alsa.app.data.mcm.models;

import com.google.gson.annotations.SerializedName;

public class McmFeaturesModel {

    @SerializedName("bannerInterval")
    public int bannerInterval;

    @SerializedName("localNotificationInterval")
    public int localNotificationInterval;

    @SerializedName("utmsLifespan")
    public int utmsLifespan;

    /**
     * JSON key is "webviews"; the field stays null when the key is missing, which hasUrls reports.
     */
    @SerializedName("webviews")
    public McmUrls urls;

    @SerializedName("transcoder")
    public McmTranscoderModel transcoder;

    /**
     * A key missing from the JSON leaves each int field at 0, which McmConfigModel treats as unset
     * for the notification and lifespan values.
     */
    public int getBannerInterval() {
        return bannerInterval;
    }

    public int getLocalNotificationInterval() {
        return localNotificationInterval;
    }

    public int getUtmsLifespan() { return utmsLifespan; }

    public String getAlsaAccessible() {
        return hasUrls() ? urls.alsaAccessible : null;
    }

    public String getChangesCancelations() {
        return hasUrls() ? urls.changesCancelations : null;
    }

    public String getContractAndRegulation() {
        return hasUrls() ? urls.contractAndRegulation : null;
    }
    public String getPointsBusplus() {
        return hasUrls() ? urls.pointsBusplus : null;
    }
    public String getPrivacyPolicy() {
        return hasUrls() ? urls.privacyPolicy : null;
    }
    public String getPurchaseConditions() {
        return hasUrls() ? urls.purchaseConditions : null;
    }
    public String getVisaBusplus() {
        return hasUrls() ? urls.visaBusplus : null;
    }

    public boolean hasUrls() {
        return urls != null;
    }

}
