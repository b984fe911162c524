/*
 * Checks CorePreferenceUtils against the Robolectric application's preferences. It covers the
 * default before anything is stored, the API-enabled flag, the device id read from a stored JSON
 * device, and the encryption type when there is no context.
 */
package com.oblazo.android.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.oblazo.android.commons.models.EncryptionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CorePreferenceUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void statusReadsMinusOneUntilStored() {
        // -1 marks a missing value, so a stored 0 must read back as 0 and stay distinguishable
        // from it.
        assertEquals(-1, CorePreferenceUtils.getIntStatus(context, "k.status"));
        CorePreferenceUtils.setInt(context, "k.status", 0);
        assertEquals(0, CorePreferenceUtils.getIntStatus(context, "k.status"));
    }

    @Test
    public void apiIsEnabledOnlyByTheValueOne() {
        // Only 1 enables the API; 2, though non-zero, reads as disabled.
        CorePreferenceUtils.setApiEnabled(context, 2);
        assertFalse(CorePreferenceUtils.getApiEnabled(context));
        CorePreferenceUtils.setApiEnabled(context, 1);
        assertTrue(CorePreferenceUtils.getApiEnabled(context));
    }

    @Test
    public void deviceIdIsReadFromTheStoredDevice() {
        // getDeviceId reads the deviceId field out of the JSON kept under this key.
        CorePreferenceUtils.setString(context, "com.oblazo.push.prefs.deviceJson", "{\"deviceId\":\"d-1\"}");
        assertEquals("d-1", CorePreferenceUtils.getDeviceId(context));
    }

    @Test
    public void encryptionTypeDefaultsToHashWithoutContext() {
        // With a null context no preference can be read, and HASH is returned as the default.
        assertEquals(EncryptionType.HASH, CorePreferenceUtils.getEncryptionType(null));
    }
}
