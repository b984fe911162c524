/*
 * The contract the login presenter drives. Each method is one screen action, from showing the
 * form, errors or card list to leaving for home, passes, registration or booking.
 * LoginFormActivity implements it, and DecoratedLoginFormView forwards each call to another
 * implementation through an executor.
 */
package com.daltetra.alsa.modules.login.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.login.domain.models.SocialUserModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;

import java.util.ArrayList;

import tracking.TrackingEvent;

import bonds.BondModel;

import annotations.Keep;

@Keep
public interface LoginFormView extends BaseView {

    void finishLogin(TrackingEvent eventLabel);

    void hideBottomNavigation();

    void showSocialUser(SocialUserModel user);

    void showLoginForm();

    void goToBuyPasses();

    void goToHome();

    void trackUser(TypeUser type, String cardNumber);

    void openPasswordRecovery();

    void cancelLogin();

    void setupSignUpButton();

    void finishWithSuccess();

    void goToPasses();

    void goToSocialRegister(SocialUserModel user);

    void hideSignUpButton();

    void showUserList(ArrayList<BondModel> users);

    void setEmail(String email);
}
