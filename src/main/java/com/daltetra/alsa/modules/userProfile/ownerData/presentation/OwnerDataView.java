/*
 * Callbacks that OwnerDataPresenter uses to set up, fill and mark the form's inputs, switch its
 * submit action on or off, and close it after a successful save.
 */
package com.daltetra.alsa.modules.userProfile.ownerData.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import annotations.Keep;

@Keep
public interface OwnerDataView extends BaseView {

    /**
     * Signals that every checked field is valid.
     */
    void showLoading();

    void hideLoading();

    void showNameValid();

    void showSurnamesError();

    void showSurnamesValid();

    void showNameError();

    void showBirthDateValid();

    void closeAfterSave();

    void initViews();

    void showIdentityNumberError();

    void showUser(UserModel userModel);

    void showBirthDateError();

    void showIdentityNumberValid();

}
