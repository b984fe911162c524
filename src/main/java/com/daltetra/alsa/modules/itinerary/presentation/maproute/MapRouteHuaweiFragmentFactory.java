package com.daltetra.alsa.modules.itinerary.presentation.maproute;

public final class MapRouteHuaweiFragmentFactory implements Oe.d_2<MapRouteHuaweiFragment> {
  @Override
  public MapRouteHuaweiFragment get() {
    return createFragment();
  }

  public static MapRouteHuaweiFragment createFragment() {
    return new MapRouteHuaweiFragment();
  }
}
