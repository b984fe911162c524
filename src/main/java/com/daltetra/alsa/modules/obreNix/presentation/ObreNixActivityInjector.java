package com.daltetra.alsa.modules.obreNix.presentation;

import adapters.VisitableAdapter;
import toolbar.AppToolbar;

/**
 * Writes the older frequent-passengers screen's dependencies into its fields, before onCreate
 * uses them.
 */
public final class ObreNixActivityInjector {
    public static void injectToolbarView(ObreNixActivity instance, AppToolbar toolbarView) {
        instance.toolbarView = toolbarView;
    }

    public static void injectPresenter(ObreNixActivity instance, ObreNixPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(ObreNixActivity instance, VisitableAdapter adapter) {
        instance.adapter = adapter;
    }
}
