/*
 * Screen callbacks the travel preferences presenter calls: show the chosen origin station, hide
 * loading, and show the loaded user.
 */
package com.daltetra.alsa.modules.userProfile.travelPreferences.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import annotations.Keep;

@Keep
public interface TravelPreferencesView extends BaseView {

    void showOriginStation(String stationName);

    void hideLoading();

    void showUser(UserModel userModel);

}
