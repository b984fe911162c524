/*
 * Screen contract for showing whether Facebook is linked; showError comes from BaseView.
 */
package com.daltetra.alsa.modules.userProfile.socialNetworks.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;

import annotations.ViewContract;

@ViewContract
public interface SocialNetworksView extends BaseView {

    void showNotLinked();
    void showLinked();

}
