/*
 * No-op ContactInformationView. Every body is empty, so calls change nothing, arguments are never
 * read and nulls are accepted. With no state, one instance can serve any number of callers.
 */
package com.daltetra.alsa.modules.userProfile.contactInformation.presentation;

import jobevents.JobError;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

import com.daltetra.alsa.modules.stations.domain.models.ProvinceModel;
import geography.Country;

import java.util.ArrayList;
import java.util.List;

import annotations.Injectable;

/**
 * View that ignores every call.
 */
@Injectable
public class NullContactInformationView implements ContactInformationView {

    public void showMessage(final JobError jobError) {

    }

    @Override public void showLoading() {

    }

    @Override public void enableSaveButton() {

    }

    @Override public void disableSaveButton() {

    }

    @Override public void showProvinces(final List<ProvinceModel> provinces) {

    }

    @Override public void closeScreen() {

    }

    /**
     * The prefix list is neither read nor kept.
     */
    @Override public void showPhonePrefixes(final ArrayList<String> phone) {

    }

    @Override public void hideLoading() {

    }

    @Override public void showUser(final UserModel user) {

    }

    @Override public void showError() {

    }

    @Override public void showCountries(final List<Country> countryList) {

    }
}
