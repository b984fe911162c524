/*
 * Three static setters write the presenter, the toolbar and the FacebookManager into the social
 * networks activity. Each only assigns, so their order does not matter and the last call wins.
 */
package com.daltetra.alsa.modules.userProfile.socialNetworks.presentation;

import sociallogin.FacebookManager;
import toolbar.AppToolbar;

/**
 * Writes dependencies straight into the activity fields, before onCreate uses them.
 */
public final class SocialNetworksActivityInjector {
    public static void injectPresenter(SocialNetworksActivity instance, SocialNetworksPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectToolbar(SocialNetworksActivity instance, AppToolbar toolbar) {
        instance.toolbar = toolbar;
    }

    public static void injectFacebookManager(SocialNetworksActivity instance, FacebookManager facebookManager) {
        instance.facebookManager = facebookManager;
    }
}
