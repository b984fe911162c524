package com.daltetra.mcmsdk.datamodel;

/**
 * Body of the call that switches push notifications on or off for this device.
 */
public class EnableNotificationsData {

    private final String appId;
    private final String udid;
    private final boolean active;

    public EnableNotificationsData(String appId, String udid, boolean active) {
        this.appId = appId;
        this.udid = udid;
        this.active = active;
    }
}
