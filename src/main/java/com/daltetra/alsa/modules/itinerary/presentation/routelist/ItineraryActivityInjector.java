/*
 * Static setters that fill the package-private dependency fields of an ItineraryActivity, one
 * field per method, with no checks on the value. onCreate reads presenter, toolbar, baseAdapter
 * and both map fragments, and showDate reads uiDate, so these must all be called before those run.
 */
package com.daltetra.alsa.modules.itinerary.presentation.routelist;

import com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragment;
import com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragment;

import app.format.DateFormatter;
import adapters.VisitableAdapter;
import app.presentation.toolbar.AlsaToolbar;

public final class ItineraryActivityInjector {
  public static void injectBaseAdapter(ItineraryActivity target, VisitableAdapter baseAdapter) {
    target.baseAdapter = baseAdapter;
  }

  public static void injectMapRouteFragment(ItineraryActivity target,
      MapRouteFragment mapRouteFragment) {
    target.mapRouteFragment = mapRouteFragment;
  }

  public static void injectMapRouteHuaweiFragment(ItineraryActivity target,
      MapRouteHuaweiFragment mapRouteHuaweiFragment) {
    target.mapRouteHuaweiFragment = mapRouteHuaweiFragment;
  }

  public static void injectPresenter(ItineraryActivity target, ItineraryPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectToolbar(ItineraryActivity target, AlsaToolbar toolbar) {
    target.toolbar = toolbar;
  }

  /**
   * uiDate is only used by showDate to format the title date.
   */
  public static void injectUiDate(ItineraryActivity target, DateFormatter uiDate) {
    target.uiDate = uiDate;
  }
}
