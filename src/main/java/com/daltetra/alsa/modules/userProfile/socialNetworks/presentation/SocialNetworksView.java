package com.daltetra.alsa.modules.userProfile.socialNetworks.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;

import decorator.Decorate;

/**
 * Marked for decoration. DecoratedSocialNetworksView forwards each call through an executor.
 */
@Decorate
public interface SocialNetworksView extends BaseView {

    void showNotLinked();
    void showLinked();

}
