/*
 * Implements JalraVikRegisterView with every method body empty, so a call of any kind, with any
 * arguments including null, returns at once and has no effect. Besides the @Override methods, the
 * class has further public methods without @Override, such as the field-error, country and
 * navigation calls, and these are empty too.
 */
package com.daltetra.alsa.modules.registry.presentation.jalravik;

import jobevents.JobError;

import java.util.ArrayList;

import annotations.Injectable;
import java.util.List;

@Injectable
public class NullJalraVikRegisterView implements JalraVikRegisterView {
    @Override
    public void showLoading() {

    }

    public void showNameError() {

    }

    public void showSurnameError() {

    }

    public void showEmailError() {

    }

    public void showPhoneError() {

    }

    public void showMessage(String msg) {

    }

    @Override
    public void showPasswordError() {

    }

    public void showBirthDateError() {

    }

    public void showDocumentError() {

    }

    public void showTermsError() {

    }

    public void showPostalCodeError() {

    }

    public void showCountryError() {

    }

    public void showEmailAddress(String str) {

    }

    public void hideFieldErrors() {

    }

    /**
     * The list argument is neither read nor stored, so passing null or an empty list makes no
     * difference.
     */
    public void showCountries(ArrayList<String> contries) {

    }

    public void showFirstName(String str) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * All three string arguments are ignored; the call returns without touching them.
     */
    public void showRegisterSuccess(String str, String id, String str2) {

    }

    public void showDocumentTypeError() {

    }

    public void showGenderError() {

    }

    public void showRepeatPasswordError() {

    }

    public void showLastName(String str) {

    }

    public void showPrivacyPolicy() {

    }

    public void navigateToHome() {

    }

    public void showConnectionError() {

    }

    public void showUserAlreadyExistsError() {

    }

    public void showCityError() {

    }

    @Override
    public void showError(JobError error) {

    }

    public void showPhoneNumber(String str) {

    }

    /**
     * Showing the success view does nothing here, so a caller that expects something to follow
     * sees nothing change.
     */
    @Override
    public void showRegistrationSuccessView() {}

    @Override
    public void showPasswordInvalid() {}

    @Override
    public void showEmailValid() {}

    @Override
    public void showDocumentValid() {}

    @Override
    public void showLoyaltyTerms(String registerLoyalty) {}

    @Override
    public void showNameValid() {}

    @Override
    public void showPhoneValid() {}

    @Override
    public void showNameInvalid() {}

    @Override
    public void showBirthdayValid() {}

    @Override
    public void showSurnameInvalid() {}

    @Override
    public void showSurnameValid() {}

    @Override
    public void showPrefilledEmailInvalid(String email) {}

    @Override
    public void showFormValid() {}

    /**
     * Uses the fully qualified java.util.ArrayList, the same type as the imported ArrayList. The
     * signature therefore matches the interface method that the decorating view also overrides.
     */
    @Override
    public void showDiallingCodes(java.util.ArrayList<String> codeList) {}

    @Override
    public void showPrefilledSurnameInvalid(String surname) {}

    /**
     * Field tracking is dropped here: none of the three strings is recorded or checked.
     */
    @Override
    public void trackFieldStatus(String fieldName, String fieldStatus, String fieldError) {}

    @Override
    public void showDocumentInvalid() {}

    @Override
    public void showBirthdayInvalid() {}

    @Override
    public void showEmailInvalid() {}

    @Override
    public void showPromotionText(String promotionText) {}

    @Override
    public void showPasswordValid() {}

    @Override
    public void showFormInvalid() {}

    @Override
    public void showPhoneInvalid() {}

    @Override
    public void showPrefilledNameInvalid(String name) {}
}
