/*
 * Gson request body holding a locator and an active flag under the JSON keys "locator" and
 * "active"; update replaces both values at once.
 */
package com.daltetra.alsa.modules.confirmation.data.datasources.model;

import com.google.gson.annotations.SerializedName;

public class ApiRequestSmsPostPurchase {

    @SerializedName("locator")
    public String locator;

    @SerializedName("active")
    public Boolean active;

    public void update(String locator, Boolean active) {
        this.locator = locator;
        this.active = active;
    }
}
