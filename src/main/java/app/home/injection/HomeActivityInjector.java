/*
 * Writes collaborators straight into HomeActivity's fields, one static method per field, so an
 * injection component can fill them. Each method stores the given reference as is, with no null
 * check, and a later call replaces the earlier value.
 */
package app.home.injection;

import app.menu.drawer.NavigationDrawerController;
import com.daltetra.alsa.app.presentation.Navigator;
import toolbar.AppToolbar;

import com.daltetra.alsa.modules.home.presentation.HomeActivity;

/**
 * Performs the field injection of {@link HomeActivity} by setting its injected fields.
 */
public final class HomeActivityInjector {
    public static void injectNavigator(HomeActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    public static void injectToolbar(HomeActivity activity, AppToolbar toolbar) {
        activity.toolbar = toolbar;
    }

    public static void injectHomeMenuView(HomeActivity activity, NavigationDrawerController homeMenuView) {
        activity.homeMenuView = homeMenuView;
    }
}
