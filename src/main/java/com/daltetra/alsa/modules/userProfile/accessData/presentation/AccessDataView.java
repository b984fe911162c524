/*
 * Calls the presenter makes on its screen, in addition to those of BaseView.
 */
package com.daltetra.alsa.modules.userProfile.accessData.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;

import annotations.ViewContract;

@ViewContract
public interface AccessDataView extends BaseView {
    void closeView();

    void showEmail(String email);
}
