package com.daltetra.mcmsdk.datamodel;

import android.content.Context;

/**
 * The user's last known position, sent with the push registration. Positions are tracked only
 * when the app enables location tracking; otherwise they stay empty.
 */
public class UserData {

    private final boolean locationTracking;
    private String latitude = "";
    private String longitude = "";

    public UserData(Context context, boolean locationTracking) {
        this.locationTracking = locationTracking;
    }

    public void setPosition(double latitude, double longitude) {
        if (locationTracking) {
            this.latitude = String.valueOf(latitude);
            this.longitude = String.valueOf(longitude);
        }
    }

    public void stopTrackingLocation() {
        latitude = "";
        longitude = "";
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
