/*
 * Static helpers that assign a Navigator and a SplashPresenter directly into a SplashActivity's
 * fields, one call per dependency, without any checks.
 */
package com.daltetra.alsa.modules.splash.presentation;

import com.daltetra.alsa.app.presentation.Navigator;

public final class SplashActivityInjector {
    public static void injectNavigator(SplashActivity target, Navigator navigator) {
        target.navigator = navigator;
    }

    public static void injectPresenter(SplashActivity target, SplashPresenter presenter) {
        target.presenter = presenter;
    }
}
