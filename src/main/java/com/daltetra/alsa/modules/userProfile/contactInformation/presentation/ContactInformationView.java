/*
 * Callbacks the contact presenter uses to update its screen: save button state, loaded user,
 * countries, provinces and phone prefixes, and closing once saving succeeds.
 */
package com.daltetra.alsa.modules.userProfile.contactInformation.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import geography.Country;
import com.daltetra.alsa.modules.stations.domain.models.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import annotations.Keep;

@Keep
public interface ContactInformationView extends BaseView {

    void enableSaveButton();

    void disableSaveButton();

    void showProvinces(List<ProvinceModel> provinces);

    void closeScreen();

    void showPhonePrefixes(ArrayList<String> phonePrefixes);

    void showUser(UserModel user);

    void showCountries(List<Country> countries);

}
