package com.daltetra.alsa.modules.userProfile.accessData.presentation;

import toolbar.AppToolbar;

/**
 * Writes dependencies straight into the activity fields, before the activity uses presenter or toolbar.
 */
public final class AccessDataActivityInjector {
    public static void injectPresenter(AccessDataActivity instance, AccessDataPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectToolbar(AccessDataActivity instance, AppToolbar toolbar) {
        instance.toolbar = toolbar;
    }
}
