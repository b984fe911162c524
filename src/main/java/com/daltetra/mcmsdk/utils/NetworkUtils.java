/*
 * Builds X.509 trust managers, optionally restricted to one certificate read from the app's
 * assets, and composes metrics records from the Tracker singleton's application, device and
 * lifecycle state. Both methods are static and share no state; configurePinning logs failures and
 * falls back instead of throwing.
 */
package com.daltetra.mcmsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.MobileMetricsData;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Network helpers of the metrics SDK.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Trust managers that accept only the server certificate stored in the app's assets under
     * the given name; without a name (or with an unreadable file) the system's trusted
     * authorities apply.
     */
    public static X509TrustManager[] configurePinning(Context context, String certificateAsset) {
        try {
            KeyStore keyStore = null;
            if (certificateAsset != null) {
                try (InputStream input = context.getAssets().open(certificateAsset)) {
                    Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(input);
                    keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    // load(null, null) initialises an empty in-memory keystore; a KeyStore must be
                    // loaded before setCertificateEntry can be used.
                    keyStore.load(null, null);
                    keyStore.setCertificateEntry("mcm", certificate);
                } catch (Exception e) {
                    Log.e("Pinned certificate not loaded: " + e.getMessage());
                    // Resetting to null makes factory.init use the system's default trusted
                    // authorities rather than a partly filled keystore.
                    keyStore = null;
                }
            }
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            // Only the first X509 manager found is returned, as a one-element array.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return new X509TrustManager[]{(X509TrustManager) manager};
                }
            }
        } catch (Exception e) {
            Log.e("Trust managers not available: " + e.getMessage());
        }
        // Reached when no factory or X509 manager was available: callers get an empty array, not
        // an exception.
        return new X509TrustManager[0];
    }

    /**
     * One metrics record for the current state of the app, stamped now.
     */
    public static MobileMetricsData composeMobileMetricsData(Context context, SharedPreferences prefs,
                                                             Date startDate, Object data) {
        Tracker tracker = Tracker.getInstance(context);
        // A missing application or device gives empty ids in the record, not null.
        String appId = tracker.getmApplication() != null ? tracker.getmApplication().getmAppId() : "";
        String udid = tracker.getmDevice() != null ? tracker.getmDevice().getmDeviceUDID() : "";
        String status = tracker.getmApplicationLifecycle().getmApplicationStatus().name();
        // A null start date is recorded as 0; the end is the current time in epoch milliseconds.
        long start = startDate != null ? startDate.getTime() : 0L;
        return new MobileMetricsData(appId, udid, status, start, System.currentTimeMillis(), data);
    }
}
