/*
 * Static setters that write each dependency straight into the package-visible fields of
 * MapRouteFragment. They must run before those fields are read. The bottom-sheet controller and
 * the rotator are used in onViewCreated. The presenter is used from onActivityCreated onward. The
 * info-window adapter and the icon mapper are used once the map is ready.
 */
package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import com.daltetra.alsa.app.presentation.widgets.bottomsheet.BottomSheetController;
import com.daltetra.alsa.app.presentation.widgets.maps.infowindow.LocationInfoWindowAdapter;

import app.ui.icons.IconResourceMapper;

import ui.rotation.ChevronRotator;

public final class MapRouteFragmentInjector {
  public static void injectBottomSheet(MapRouteFragment instance,
      dagger.Lazy<BottomSheetController> bottomSheet) {
    // Stores the Lazy wrapper itself, so the controller is not built until the fragment first
    // calls get().
    instance.bottomSheet = bottomSheet;
  }

  public static void injectExpandOrCollapseAnimation(MapRouteFragment instance,
      ChevronRotator expandOrCollapseAnimation) {
    instance.expandOrCollapseAnimation = expandOrCollapseAnimation;
  }

  public static void injectLocationInfoWindowAdapter(MapRouteFragment instance,
      LocationInfoWindowAdapter locationInfoWindowAdapter) {
    instance.locationInfoWindowAdapter = locationInfoWindowAdapter;
  }

  public static void injectPresenter(MapRouteFragment instance, MapRoutePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTypeStopFactory(MapRouteFragment instance,
      IconResourceMapper typeStopFactory) {
    instance.typeStopFactory = typeStopFactory;
  }
}
