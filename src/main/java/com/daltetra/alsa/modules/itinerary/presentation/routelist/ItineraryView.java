/*
 * Screen contract for the itinerary; loader, error and showError calls come from BaseView, and
 * these four carry the loaded route data.
 */
package com.daltetra.alsa.modules.itinerary.presentation.routelist;

import com.daltetra.alsa.app.presentation.base.BaseView;
import location.LocationData;

import java.util.Date;
import java.util.List;

import annotations.Keep;

@Keep public interface ItineraryView extends BaseView {
  void onRoutesReady(List<LocationData> routes);
  void showRouteNames(String firstStop, String lastStop);
  void showRoutes(List<LocationData> routes);
  void showDate(Date date);
}
