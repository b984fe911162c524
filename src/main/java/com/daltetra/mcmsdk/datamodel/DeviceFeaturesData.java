/*
 * Reads the device's ANDROID_ID, brand and model once, at construction, and returns them unchanged
 * to the metrics and push calls.
 */
package com.daltetra.mcmsdk.datamodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Identity of the device as the metrics and push registration send it.
 */
public class DeviceFeaturesData {

    private final String mDeviceUDID;
    private final String mDeviceBrand;
    private final String mDeviceModel;

    /**
     * Suppresses the lint warning about reading a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    public DeviceFeaturesData(Context context) {
        String udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, and an empty string is kept instead so the getter never returns
        // null.
        mDeviceUDID = udid != null ? udid : "";
        mDeviceBrand = Build.BRAND;
        mDeviceModel = Build.MODEL;
    }

    public String getmDeviceUDID() {
        return mDeviceUDID;
    }

    public String getmDeviceBrand() {
        return mDeviceBrand;
    }

    public String getmDeviceModel() {
        return mDeviceModel;
    }
}
