/*
 * Drives WifiStatusService through JobService calls against Robolectric's ConnectivityManager. The
 * first test starts and stops three runs in turn and counts the registered network callbacks. The
 * second test checks both ends of onStartJob. With network events off, the job is done at once.
 * With them on, it stays open until its callback sees Wi-Fi capabilities, then stores the SSID,
 * finishes the job and unregisters.
 */
package com.oblazo.android.push.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;

import com.oblazo.android.push.utils.PushPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiStatusServiceTest {

    /** Each run of the Wi-Fi job watches Wi-Fi through one callback, which goes when the run is stopped. */
    @Test
    public void stoppedRunsLeaveNoNetworkCallbackBehind() {
        Context context = RuntimeEnvironment.getApplication();
        // Network events, the Wi-Fi filter and a 15-minute interval are turned on so that a run
        // registers a callback; with events off, the second test shows onStartJob returning false.
        PushPreferenceUtils.Companion.setNetworkEventsEnabled(context, true);
        PushPreferenceUtils.Companion.setWifiFilterEnabled(context, true);
        PushPreferenceUtils.Companion.setNetworkUpdateMinutes(context, 15);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Only the job id is given; every other argument is null, zero or false.
        JobParameters params = new JobParameters(null, null, 50013, null, null, null, 0, false, false, false, null, null, null);

        // A new service instance starts and stops each time with the same parameters, and each
        // start must leave exactly one callback, so an earlier run cannot have left its callback
        // behind.
        for (int run = 0; run < 3; run++) {
            WifiStatusService service = Robolectric.setupService(WifiStatusService.class);
            service.onStartJob(params);
            assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
            service.onStopJob(params);
        }
        // After the last stop no callback is left.
        assertEquals(0, shadowOf(connectivity).getNetworkCallbacks().size());
    }

    /** A run with the Wi-Fi check off ends at once; a run with it on ends once Wi-Fi has reported its network. */
    @Test
    public void runsEndOnceTheirWorkIsDone() {
        Context context = RuntimeEnvironment.getApplication();
        JobParameters params = new JobParameters(null, null, 50013, null, null, null, 0, false, false, false, null, null, null);
        PushPreferenceUtils.Companion.setNetworkEventsEnabled(context, false);
        // Under the JobService contract, false from onStartJob means the work is already done and
        // no jobFinished call follows.
        assertFalse(Robolectric.setupService(WifiStatusService.class).onStartJob(params));

        PushPreferenceUtils.Companion.setNetworkEventsEnabled(context, true);
        PushPreferenceUtils.Companion.setWifiFilterEnabled(context, true);
        PushPreferenceUtils.Companion.setNetworkUpdateMinutes(context, 15);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        WifiStatusService service = Robolectric.setupService(WifiStatusService.class);
        // True means the run goes on in the background and must call jobFinished itself.
        assertTrue(service.onStartJob(params));
        // A Wi-Fi connection in the completed supplicant state with the SSID Home is built as
        // transport info and attached to capabilities with the Wi-Fi transport.
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("Home");
        shadowOf(home).setSupplicantState(SupplicantState.COMPLETED);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).setTransportInfo(home);
        // The capabilities go straight to the one callback the run registered, as the system would
        // send them.
        shadowOf(connectivity).getNetworkCallbacks().iterator().next().onCapabilitiesChanged(ShadowNetwork.newInstance(1), wifi);
        // The SSID is read from the preferences, so the callback stores what it sees there.
        assertEquals("Home", PushPreferenceUtils.Companion.getNetworkSSID(context));
        // The run ends by itself once the network is reported, and it leaves no callback
        // registered.
        assertTrue(shadowOf(service).getIsJobFinished());
        assertEquals(0, shadowOf(connectivity).getNetworkCallbacks().size());
    }
}
