/*
 * Builds the onboarding item list for an OnBoardView and pushes it through showItems. The radio
 * entry is always present. The on-road entry is added only when the Wi-Fi state permission is held
 * and the device has finished associating with the network whose SSID is AndroidWifi.
 */
package com.daltetra.alsa.modules.onboard.presentation;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;

import onboard.OnBoardFactory;
import onboard.OnBoardItem;
import permissions.PermissionRepository;
import injection.AppViewInjector;

import java.util.ArrayList;
import java.util.List;

public class OnBoardPresenter extends BasePresenter<OnBoardView> {

    OnBoardFactory onBoardFactory;

    PermissionRepository permissionRepository;

    WifiManager wifiManager;

    public OnBoardPresenter(AppViewInjector dependencies) {
        super(dependencies);
    }

    @Override
    protected void onModelUpdated() {

    }

    private boolean isConnectedToAndroidWifi() {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info.getSupplicantState() == SupplicantState.COMPLETED) {
            // getSSID returns the network name wrapped in double quotes, hence the quoted literal.
            return "\"AndroidWifi\"".equals(info.getSSID());
        }
        return false;
    }

    public void loadOnBoardItems() {
        List<OnBoardItem> items = new ArrayList<>();
        items.add(onBoardFactory.create(R.string.text_onboard_radio, R.drawable.ic_play, R.drawable.ic_radio, OnBoardFactory.ServiceType.RADIO));
        if (permissionRepository.hasWifiStatePermission()) {
            if (isConnectedToAndroidWifi()) {
                items.add(onBoardFactory.create(R.string.text_onboard_ondroad, R.drawable.ic_enlace_externo, R.drawable.ic_onroad, OnBoardFactory.ServiceType.ONDROAD));
            }
        } else {
            // Without permission the view is asked to request it, yet the list is still shown with
            // just the radio entry; a later grant reloads it.
            getView().requestWifiPermission();
        }
        getView().showItems(items);
    }

}
