/*
 * Static setters that fill the depart-station activity's presenter and its three list adapters
 * through package-visible fields, so this class stays in that package.
 */
package com.daltetra.alsa.modules.stations.presentation.depart;

import app.stations.DepartStationCoordinatorOne;
import app.stations.DepartStationCoordinatorThree;
import app.stations.DepartStationCoordinatorTwo;

public final class DepartStationActivityInjector {
  /**
   * Must run before onCreate, which attaches the lists and loads them at once.
   */
  public static void injectPresenter(DepartStationActivity instance,
      SelectorDepartStationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets all three adapters in one call, so they are replaced together. Each is written to the
   * field that matches its parameter name.
   */
  public static void injectAdapters(DepartStationActivity instance,
      DepartStationCoordinatorOne geoAdapter, DepartStationCoordinatorTwo freqAdapter,
      DepartStationCoordinatorThree priorityAdapter) {
    instance.geoAdapter = geoAdapter;
    instance.freqAdapter = freqAdapter;
    instance.priorityAdapter = priorityAdapter;
  }
}
