/*
 * There are three independent static setters, one for each field of the soft registration
 * activity. Each only assigns, so their order does not matter and a null argument is stored as
 * given.
 */
package com.daltetra.alsa.modules.registry.presentation.soft;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;

import toolbar.AppToolbar;

/**
 * Writes the soft registration screen's dependencies into its fields, before onCreate uses them.
 */
public final class SoftRegisterActivityInjector {
    public static void injectPresenter(SoftRegisterActivity instance, SoftRegisterPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectToolbar(SoftRegisterActivity instance, AppToolbar toolbar) {
        instance.toolbar = toolbar;
    }

    public static void injectDialog(SoftRegisterActivity instance, OneButtonDialog dialog) {
        instance.dialog = dialog;
    }
}
