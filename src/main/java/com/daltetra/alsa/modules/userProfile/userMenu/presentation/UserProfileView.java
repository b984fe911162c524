/*
 * Display operations that UserProfilePresenter, which is typed on this interface, calls; each
 * method is a command with no return value.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import app.client.OtherBenefitsConfigModel;

import java.util.ArrayList;

import rh.ScreenView;

@ScreenView
public interface UserProfileView extends BaseView {

    void showRegisteredUser(final UserModel user);

    void showPlusUser(final UserModel user);

    void showUnknownUser();

    void showUserContent();

    void showGiveDataDialog();

    void showGiveDataThirdDialog();

    void showLoading();

    void showPlusLevel();

    void showUserName(String name);

    void clearUser();

    void showPaymentMethodList(ArrayList<OtherBenefitsConfigModel> benefits);

    /**
     * Sets the give-data switch; setGiveDataThirdChecked does the same for the third-party switch.
     */
    void setChecked(boolean checked);

    void setGiveDataThirdChecked(boolean checked);

    void showRegisterPrompt();

}
