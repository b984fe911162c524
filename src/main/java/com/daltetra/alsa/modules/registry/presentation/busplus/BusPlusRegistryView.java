package com.daltetra.alsa.modules.registry.presentation.busplus;

import com.daltetra.alsa.app.domain.errors.models.DomainError;
import com.daltetra.alsa.app.presentation.base.BaseView;

import jobevents.JobError;

/**
 * The BusPlus registration form as its presenter drives it: each field marked, the promotions row,
 * the complete button and the end of the registration.
 */
public interface BusPlusRegistryView extends BaseView {

    void showNameError();

    void hideNameError();

    void showSurnameError();

    void hideSurnameError();

    void showSecondSurnameError();

    void hideSecondSurnameError();

    void showIdentityError();

    void hideIdentityError();

    void showBirthDateError();

    void hideBirthDateError();

    void showAlsaPromotions();

    void hideAlsaPromotions();

    void enableCompleteButton();

    void disableCompleteButton();

    void onRegistrationSuccess();

    void onDone();

    /** A registration error reaches the screen as any job error. */
    default void showError(DomainError error) {
        showError((JobError) error);
    }

    // The soft registration steps that DecoratedBusPlusRegistryView also forwards; this form has
    // none of them, so they do nothing.

    default void showSignupDialog() {
    }

    default void validateEmail() {
    }

    default void validatePassword() {
    }

    default void setupToolbar() {
    }

    default void showNetworkError() {
    }

    default void onEmailChecked() {
    }

    default void onPasswordChecked() {
    }

    default void onSignupSuccess() {
    }

    default void uncheckBoxes() {
    }

    default void disableSubmitButton() {
    }

    default void enableSubmitButton() {
    }

    default void showEmailValid() {
    }

    default void showEmailError() {
    }

    default void showPasswordValid() {
    }

    default void showPasswordError() {
    }

    default void showPasswordLengthError() {
    }
}
