package com.daltetra.alsa.host;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Gives the test host's device an ANDROID_ID, as every device has one, before the Application is created
 * (Robolectric's settings start empty at each test).
 */
public final class DeviceSettingsPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3f1c2a9b7d4e6f80");
    }
}
