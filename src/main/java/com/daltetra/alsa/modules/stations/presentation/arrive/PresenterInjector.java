/*
 * Writes the given presenter into the activity's package-private field, replacing any earlier one.
 */
package com.daltetra.alsa.modules.stations.presentation.arrive;

public final class PresenterInjector {

    public static void injectPresenter(SelectorArriveStationActivity activity, SelectorArriveStationPresenter presenter) {
        activity.presenter = presenter;
    }
}
