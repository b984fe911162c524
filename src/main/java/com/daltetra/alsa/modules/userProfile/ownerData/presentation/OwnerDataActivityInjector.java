/*
 * Assigns the presenter and toolbar directly into the activity's package-private fields; both must
 * be set before onCreate and initViews use them.
 */
package com.daltetra.alsa.modules.userProfile.ownerData.presentation;

import app.presentation.toolbar.ToolbarManager;

public final class OwnerDataActivityInjector {
    public static void injectPresenter(OwnerDataActivity activity, OwnerDataPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectToolbar(OwnerDataActivity activity, ToolbarManager toolbar) {
        activity.toolbar = toolbar;
    }
}
