/*
 * Calls the onboarding presenter makes on its screen: show an item list, or ask for Wi-Fi
 * permission.
 */
package com.daltetra.alsa.modules.onboard.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;

import decorator.DecoratedView;
import onboard.OnBoardItem;

import java.util.List;

@DecoratedView
public interface OnBoardView extends BaseView {

    void showItems(List<OnBoardItem> items);

    void requestWifiPermission();
}
