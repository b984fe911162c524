package com.oblazo.android.push.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.content.Context;
import android.net.ConnectivityManager;

import com.oblazo.android.push.utils.PushPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiStatusServiceTest {

    /** Each run of the Wi-Fi job watches Wi-Fi through one callback, which goes when the run is stopped. */
    @Test
    public void stoppedRunsLeaveNoNetworkCallbackBehind() {
        Context context = RuntimeEnvironment.getApplication();
        PushPreferenceUtils.Companion.setNetworkEventsEnabled(context, true);
        PushPreferenceUtils.Companion.setWifiFilterEnabled(context, true);
        PushPreferenceUtils.Companion.setNetworkUpdateMinutes(context, 15);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        JobParameters params = new JobParameters(null, null, 50013, null, null, null, 0, false, false, false, null, null, null);

        for (int run = 0; run < 3; run++) {
            WifiStatusService service = Robolectric.setupService(WifiStatusService.class);
            service.onStartJob(params);
            assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
            service.onStopJob(params);
        }
        assertEquals(0, shadowOf(connectivity).getNetworkCallbacks().size());
    }
}
