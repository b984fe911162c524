/*
 * Static setters that write each dependency straight into the package-visible fields of
 * MapRouteHuaweiFragment. They must run before those fields are read. The bottom-sheet controller
 * and the rotator are used in onViewCreated. The presenter is used from onActivityCreated onward.
 * The HMS info-window adapter and the icon mapper are used once the map is ready.
 */
package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import com.daltetra.alsa.app.presentation.widgets.bottomsheet.BottomSheetController;
import com.daltetra.alsa.app.presentation.widgets.maps.infowindow.LocationInfoWindowHuaweiAdapter;

import app.ui.icons.IconResourceMapper;

import ui.rotation.ChevronRotator;

public final class MapRouteHuaweiFragmentInjector {
  public static void injectBottomSheet(MapRouteHuaweiFragment instance,
      dagger.Lazy<BottomSheetController> bottomSheet) {
    // Stores the Lazy wrapper itself, so the controller is built only when the fragment first
    // calls get().
    instance.bottomSheet = bottomSheet;
  }

  public static void injectExpandOrCollapseAnimation(MapRouteHuaweiFragment instance,
      ChevronRotator expandOrCollapseAnimation) {
    instance.expandOrCollapseAnimation = expandOrCollapseAnimation;
  }

  public static void injectLocationInfoWindowAdapter(MapRouteHuaweiFragment instance,
      LocationInfoWindowHuaweiAdapter locationInfoWindowAdapter) {
    instance.locationInfoWindowAdapter = locationInfoWindowAdapter;
  }

  public static void injectPresenter(MapRouteHuaweiFragment instance, MapRoutePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTypeStopFactory(MapRouteHuaweiFragment instance,
      IconResourceMapper typeStopFactory) {
    instance.typeStopFactory = typeStopFactory;
  }
}
