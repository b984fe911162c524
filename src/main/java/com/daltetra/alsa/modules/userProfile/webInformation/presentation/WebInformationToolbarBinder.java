/*
 * Static setters store the given toolbars into WebInformationActivity's package-private fields,
 * which is why this class shares its package; setupToolbar later reads whichever one backToolbar
 * selects.
 */
package com.daltetra.alsa.modules.userProfile.webInformation.presentation;

import app.presentation.toolbar.AppToolbar3;
import toolbars.MainToolbar;

/**
 * Inyecta los toolbars en WebInformationActivity.
 */
public final class WebInformationToolbarBinder {

    public static void setToolbar(WebInformationActivity activity, MainToolbar value) {
        activity.toolbar = value;
    }

    public static void setDetailToolbar(WebInformationActivity activity, AppToolbar3 value) {
        activity.detailToolbar = value;
    }
}
