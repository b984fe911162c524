package com.daltetra.alsa.modules.stations.presentation.depart;

/**
 * Assigns the activity's package-private presenter field directly, with no null check. It must run
 * before the activity's onCreate.
 */
public final class SelectorDepartStationActivityInjector {
  public static void injectPresenter(SelectorDepartStationActivity instance,
      SelectorDepartStationPresenter presenter) {
    instance.presenter = presenter;
  }
}
