/*
 * Checks that actionWorkerLocationUpdate stores a new position only once a fix lies far enough
 * from the point already stored. Distance is always measured from that stored point, so small
 * steps add up.
 */
package com.oblazo.android.push.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.location.Location;

import com.oblazo.android.commons.utils.CorePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Two 60 m steps against the 100 m default: the second fix is 120 m from the last point sent. */
    @Test
    public void slowMovesAddUpUntilTheThresholdIsReached() {
        // This stored latitude and longitude act as the last point sent.
        CorePreferenceUtils.setLocationLatitude(context, 40f);
        CorePreferenceUtils.setLocationLongitude(context, -3f);

        // A latitude step of 0.00054 degrees at about 111 km per degree is roughly 60 m, under the
        // threshold, so the stored latitude stays 40.
        LocationUtils.Companion.actionWorkerLocationUpdate(context, fix(40.00054));
        assertEquals(40f, CorePreferenceUtils.getLocationLatitude(context), 1e-6f);

        // This fix is 60 m from the one before but about 120 m from the stored point, so it is
        // stored.
        LocationUtils.Companion.actionWorkerLocationUpdate(context, fix(40.00108));
        assertEquals(40.00108f, CorePreferenceUtils.getLocationLatitude(context), 1e-6f);
    }

    /**
     * Every fix keeps the same longitude as the stored point, so only the latitude sets the
     * distance.
     */
    private static Location fix(double latitude) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setLongitude(-3.0);
        return location;
    }
}
