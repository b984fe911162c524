/*
 * Returns a new MapRouteFragment on each get, with its injected fields still unset;
 * MapRouteFragmentInjector assigns them.
 */
package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import dagger.internal.Factory;

public final class MapRouteFragmentFactory implements Factory<MapRouteFragment> {
  @Override
  public MapRouteFragment get() {
    return createFragment();
  }

  public static MapRouteFragment createFragment() {
    return new MapRouteFragment();
  }
}
