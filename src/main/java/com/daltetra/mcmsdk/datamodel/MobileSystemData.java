/*
 * Fixes the platform name as "Android" and reads the OS release from Build each time an instance
 * is created.
 */
package com.daltetra.mcmsdk.datamodel;

import android.os.Build;

/**
 * Operating system of the device.
 */
public class MobileSystemData {

    private final String mOSPlatform = "Android";
    private final String mOSVersion = Build.VERSION.RELEASE;

    public String getmOSPlatform() {
        return mOSPlatform;
    }

    public String getmOSVersion() {
        return mOSVersion;
    }
}
