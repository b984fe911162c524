/*
 * Presenter typed to SelectedSeatsView that passes the view injector to BasePresenter and does
 * nothing when its model is updated.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.modal;

import injection.AppViewInjector;

import com.daltetra.alsa.app.presentation.BasePresenter;

public class SelectedSeatsPresenter  extends BasePresenter<SelectedSeatsView> {
    public SelectedSeatsPresenter(AppViewInjector viewInjector) {
        super(viewInjector);
    }

    @Override
    protected void onModelUpdated() {
    }
}
