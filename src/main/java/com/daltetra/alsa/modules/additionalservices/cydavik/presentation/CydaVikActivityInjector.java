/*
 * Static setters, each copying one dependency into the matching package-private field of a
 * CydaVikActivity. They keep no state of their own and may run in any order.
 */
package com.daltetra.alsa.modules.additionalservices.cydavik.presentation;

import app.cydavik.factory.CydaVikFactory;
import app.cydavik.factory.CydaVikListFactory;
import app.format.DateFormatter;
import app.presentation.toolbar.PremiumToolbar;

/**
 * Fills CydaVikActivity's package-private fields. All of them must be set before onCreate, which
 * reads them.
 */
public final class CydaVikActivityInjector {
  public static void injectPresenter(CydaVikActivity activity, CydaVikPresenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectToolbar(CydaVikActivity activity, PremiumToolbar toolbar) {
    activity.toolbar = toolbar;
  }

  public static void injectUiDate(CydaVikActivity activity, DateFormatter uiDate) {
    activity.uiDate = uiDate;
  }

  /**
   * The departure slot takes a CydaVikListFactory while the arrival slot below takes a
   * CydaVikFactory, so the two adapters cannot be swapped.
   */
  public static void injectDepartureCydaVikAdapter(CydaVikActivity activity, CydaVikListFactory adapter) {
    activity.departureCydaVikAdapter = adapter;
  }

  public static void injectArrivalCydaVikAdapter(CydaVikActivity activity, CydaVikFactory adapter) {
    activity.arrivalCydaVikAdapter = adapter;
  }
}
