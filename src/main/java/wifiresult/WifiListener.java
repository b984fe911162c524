package wifiresult;

import androidx.annotation.NonNull;

/**
 * Outcome of a WifiScanner connection attempt, delivered on the main thread.
 */
public interface WifiListener {

    void onWifiConnected(@NonNull WifiNetwork network);

    void onWifiFailed();
}
