package com.daltetra.alsa.modules.registry.presentation.jalravik;

import jobevents.JobError;

import java.util.ArrayList;

import annotations.Injectable;

/**
 * Every method is an empty no-op. Any arguments, including null or an empty list, are accepted and
 * ignored, and no call has any effect.
 */
@Injectable
public class NullJalraVikRegisterView implements JalraVikRegisterView {
    @Override
    public void showLoading() {

    }

    @Override
    public void showNameError() {

    }

    @Override
    public void showSurnameError() {

    }

    @Override
    public void showEmailError() {

    }

    @Override
    public void showPhoneError() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showPasswordError() {

    }

    @Override
    public void showBirthDateError() {

    }

    @Override
    public void showDocumentError() {

    }

    @Override
    public void showTermsError() {

    }

    @Override
    public void showPostalCodeError() {

    }

    @Override
    public void showCountryError() {

    }

    @Override
    public void showEmailAddress(String str) {

    }

    @Override
    public void hideFieldErrors() {

    }

    /**
     * The list is never read, so a null or empty list is harmless here.
     */
    @Override
    public void showCountries(ArrayList<String> contries) {

    }

    @Override
    public void showFirstName(String str) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * All three strings are ignored, so no registration result is shown.
     */
    @Override
    public void showRegisterSuccess(String str, String id, String str2) {

    }

    @Override
    public void showDocumentTypeError() {

    }

    @Override
    public void showGenderError() {

    }

    @Override
    public void showRepeatPasswordError() {

    }

    @Override
    public void showLastName(String str) {

    }

    @Override
    public void showPrivacyPolicy() {

    }

    /**
     * Navigation requests are dropped and no screen change happens.
     */
    @Override
    public void navigateToHome() {

    }

    @Override
    public void showConnectionError() {

    }

    @Override
    public void showUserAlreadyExistsError() {

    }

    @Override
    public void showCityError() {

    }

    @Override
    public void showError(JobError error) {

    }

    @Override
    public void showPhoneNumber(String str) {

    }
}
