/*
 * The view callbacks that SplashPresenter drives: the user card, hiding the loader, maintenance
 * content and the login-required state.
 */
package com.daltetra.alsa.modules.splash.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;

import app.client.MaintenanceConfig;

import annotations.Keep;

@Keep
public interface SplashView extends BaseView {
    /**
     * The presenter passes TypeUser.UNKNOWN with an empty string when the user cannot be loaded.
     */
    void showUserCard(TypeUser typeUser, String cardNumber);
    void hideLoading();
    void showContent(MaintenanceConfig config);
    void showLoginRequired();
}
