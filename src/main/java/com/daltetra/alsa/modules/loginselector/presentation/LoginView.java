package com.daltetra.alsa.modules.loginselector.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;

/**
 * The login selector screen: the presenter moves on to home or to registration, shows the close
 * button and reports errors through BaseView.
 */
public interface LoginView extends BaseView {

    void finish();

    void navigateToNext();

    void navigateToRegistration();

    void showCloseButton();

    void hideCloseButton();
}
