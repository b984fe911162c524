/*
 * Checks whether Wi-Fi is enabled and asks the system to connect to an open network by SSID,
 * reporting the outcome through a WifiListener. A caller builds it with from, sets the SSID,
 * timeout and callback, then calls start. On Android 10 and later the request names the SSID
 * through a network specifier; before that, the network is added and enabled through WifiManager,
 * and the SSID is checked when a network comes up. Success, unavailability and the timeout all end
 * in succeed or fail, and the delivered flag lets only the first of them reach the callback.
 */
package wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import wifiresult.WifiListener;
import wifiresult.WifiNetwork;

/**
 * Checks whether Wi-Fi is on and connects to an open network by its SSID. Results arrive on the
 * main thread; a connection that is not up within the timeout is reported as failed.
 */
public class WifiScanner {

    /**
     * Receives the result of onResult: whether Wi-Fi is switched on, not whether a network is
     * connected.
     */
    public interface OnResult {
        void onResult(boolean isWifiAvailable);
    }

    private final Context context;
    /**
     * Every result and the timeout are posted here, so start can cancel all of them with one call.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String ssid;
    private long timeoutMillis;
    private WifiListener callback;
    /**
     * Set by the first succeed or fail and reset by each start, so later results of the same
     * attempt are dropped.
     */
    private boolean delivered;

    private WifiScanner(Context context) {
        // The application context is kept, so a scanner can outlive the activity that created it.
        this.context = context.getApplicationContext();
    }

    public static WifiScanner from(Context context) {
        return new WifiScanner(context);
    }

    /**
     * The state is read when this is called and only the delivery is posted; a missing WifiManager
     * reports false.
     */
    public void onResult(OnResult result) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        boolean enabled = wifiManager != null && wifiManager.isWifiEnabled();
        mainHandler.post(() -> result.onResult(enabled));
    }

    public WifiScanner withSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public WifiScanner withTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public WifiScanner setCallback(WifiListener callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        // Drops the previous attempt's pending timeout and posted results, so they cannot end this
        // attempt.
        mainHandler.removeCallbacksAndMessages(null);
        delivered = false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Nothing has been registered yet, so fail gets nothing to unregister and calls the
        // callback straight away, on the calling thread.
        if (connectivity == null || wifiManager == null) {
            fail(null, null);
            return;
        }
        NetworkRequest.Builder request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            request.setNetworkSpecifier(new WifiNetworkSpecifier.Builder().setSsid(ssid).build());
        } else if (!enableLegacyNetwork(wifiManager)) {
            fail(null, null);
            return;
        }
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // Without a specifier any Wi-Fi network satisfies the request, so one whose SSID
                // differs is ignored and the timeout stays pending.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !isRequestedSsid(wifiManager)) return;
                mainHandler.post(() -> succeed(network));
            }

            @Override
            public void onUnavailable() {
                // Passes this callback, so fail can unregister it.
                mainHandler.post(() -> fail(connectivity, this));
            }
        };
        connectivity.requestNetwork(request.build(), networkCallback);
        // If withTimeout was never called the delay is 0, so the failure is queued at once.
        mainHandler.postDelayed(() -> fail(connectivity, networkCallback), timeoutMillis);
    }

    @SuppressWarnings("deprecation")
    private boolean enableLegacyNetwork(WifiManager wifiManager) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects a plain SSID in double quotes, so Home is stored as "Home"
        // with its quotes.
        config.SSID = "\"" + ssid + "\"";
        // Key management NONE marks the network as open, with no password.
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        int networkId = wifiManager.addNetwork(config);
        // addNetwork returns -1 when it cannot add the network; enableNetwork with true also
        // disables the other saved networks.
        return networkId != -1 && wifiManager.enableNetwork(networkId, true);
    }

    @SuppressWarnings("deprecation")
    private boolean isRequestedSsid(WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();
        // Android 9 hides the SSID ("<unknown ssid>") without location access; that names no
        // other network, so it is not refused.
        return info != null && (("\"" + ssid + "\"").equals(info.getSSID()) || "<unknown ssid>".equals(info.getSSID()));
    }

    /**
     * Runs on the main thread; wraps the requested SSID and the network the system handed over.
     */
    private void succeed(Network network) {
        if (delivered) return;
        delivered = true;
        callback.onWifiConnected(new WifiNetwork(ssid, network));
    }

    /**
     * A null ConnectivityManager means no request was registered, so there is nothing to
     * unregister.
     */
    private void fail(ConnectivityManager connectivity, ConnectivityManager.NetworkCallback networkCallback) {
        if (delivered) return;
        delivered = true;
        if (connectivity != null) connectivity.unregisterNetworkCallback(networkCallback);
        callback.onWifiFailed();
    }
}
