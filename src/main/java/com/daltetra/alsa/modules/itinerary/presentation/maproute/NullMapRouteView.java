/*
 * Implements every MapRouteView operation as an empty method, so it can be used wherever a view is
 * required and every call, including showRoute and focusOnStop, does nothing.
 */
package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import location.LocationData;

import java.util.List;

import annotations.Injectable;

@Injectable
public class NullMapRouteView implements MapRouteView {

    @Override
    public void showCollapsedTitle() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showExpandedTitle() {
    }

    @Override
    public void showRoute(List<LocationData> stops) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void focusOnStop(LocationData stop) {

    }

    @Override
    public void showError() {
    }
}
