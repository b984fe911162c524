package com.daltetra.alsa.modules.itinerary.presentation.maproute;

/**
 * Each get() builds a new fragment, with none of its injected fields set yet.
 */
public final class MapRouteFragmentFactory implements Oe.d_2<MapRouteFragment> {
  @Override
  public MapRouteFragment get() {
    return createFragment();
  }

  public static MapRouteFragment createFragment() {
    return new MapRouteFragment();
  }
}
