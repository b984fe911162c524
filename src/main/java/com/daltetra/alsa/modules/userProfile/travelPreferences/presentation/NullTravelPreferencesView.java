/*
 * No-op TravelPreferencesView in which every method ignores its call and its arguments. Code
 * holding a view can call it without null checks when no real screen is present.
 */
package com.daltetra.alsa.modules.userProfile.travelPreferences.presentation;

import jobevents.JobError;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

import annotations.Injectable;

@Injectable
public class NullTravelPreferencesView implements TravelPreferencesView {
    @Override
    public void showLoader() {

    }

    @Override
    public void showOriginStation(String origin) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void showUser(UserModel user) {

    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void showError(JobError error) {

    }
}
