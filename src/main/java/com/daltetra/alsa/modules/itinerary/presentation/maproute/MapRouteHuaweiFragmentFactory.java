/*
 * Returns a new MapRouteHuaweiFragment on each get, with its injected fields still unset;
 * MapRouteHuaweiFragmentInjector assigns them.
 */
package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import dagger.internal.Factory;

public final class MapRouteHuaweiFragmentFactory implements Factory<MapRouteHuaweiFragment> {
  @Override
  public MapRouteHuaweiFragment get() {
    return createFragment();
  }

  public static MapRouteHuaweiFragment createFragment() {
    return new MapRouteHuaweiFragment();
  }
}
