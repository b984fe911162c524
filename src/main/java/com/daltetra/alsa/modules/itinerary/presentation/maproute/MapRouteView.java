/*
 * Operations the map-route presenter drives on its view; the loading and error calls come from
 * BaseView, which this interface extends.
 */
package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import com.daltetra.alsa.app.presentation.base.BaseView;

import location.LocationData;

import java.util.List;

import annotations.Keep;

@Keep
public interface MapRouteView extends BaseView {
    void showCollapsedTitle();

    void showExpandedTitle();

    void showRoute(List<LocationData> stops);

    void focusOnStop(LocationData stop);
}
