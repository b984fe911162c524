/*
 * Keeps the stops of the current journey and turns them into view calls. The fragment stores the
 * stops through setStops and triggers loadRoute once its map is ready. Expand and collapse
 * requests become title updates on the attached view.
 */
package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import jobs.JobInvoker;

import injection.AppViewInjector;

import location.LocationData;

import com.daltetra.alsa.app.presentation.BasePresenter;

import java.util.List;

public class MapRoutePresenter extends BasePresenter<MapRouteView> {
    /**
     * Read only by loadRoute; a null or empty list makes loadRoute change nothing.
     */
    private List<LocationData> stops;

    protected final JobInvoker routeInteractor;

    public MapRoutePresenter(AppViewInjector navigator, JobInvoker routeInteractor) {
        super(navigator);
        this.routeInteractor = routeInteractor;
    }

    private void centerOnFirstStop() {
        if (stops != null && stops.size() > 0) {
            getModel().focusOnStop(stops.get(0));
        }
    }

    private void pushRouteToView() {
        if (stops != null && stops.size() > 0) {
            getModel().showRoute(stops);
        }
    }

    @Override
    protected void onModelUpdated() {
        getModel().showExpandedTitle();
    }

    public void onExpandClicked() {
        if (getModel() != null) getModel().showExpandedTitle();
    }

    public void onCollapseClicked() {
        if (getModel() != null) getModel().showCollapsedTitle();
    }

    public void setStops(List<LocationData> stops) {
        this.stops = stops;
    }

    /**
     * The camera moves before the route is drawn: with stops A, B, C the view gets focusOnStop(A)
     * and then showRoute([A, B, C]).
     */
    public void loadRoute() {
        centerOnFirstStop();
        pushRouteToView();
    }
}
