package wifiresult;

import android.net.Network;

/**
 * The Wi-Fi network a WifiScanner connected to.
 */
public class WifiNetwork {

    public final String ssid;
    public final Network network;

    public WifiNetwork(String ssid, Network network) {
        this.ssid = ssid;
        this.network = network;
    }
}
