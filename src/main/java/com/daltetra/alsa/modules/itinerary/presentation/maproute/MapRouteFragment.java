/*
 * Shows a journey's stops on a Google Maps MapView inside a bottom sheet, and keeps the sheet's
 * title and arrow in step with the sheet's state. onCreateView creates the MapView and requests
 * the map. onMapReady stores the map, sets zoom limits and the info-window adapter, creates an
 * empty route polyline and asks the presenter to load the route. The presenter holds the stops
 * passed to setRoute and calls back focusOnStop and showRoute, which fill the polyline and add one
 * marker per stop. Bottom-sheet events go through the presenter, which chooses the title text.
 */
package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.BaseFragment;
import com.daltetra.alsa.app.presentation.widgets.bottomsheet.BottomSheetController;
import com.daltetra.alsa.app.presentation.widgets.maps.infowindow.LocationInfoWindowAdapter;

import app.ui.icons.IconResourceMapper;

import ui.rotation.ChevronRotator;

import location.LocationData;

import java.util.ArrayList;
import java.util.List;

public class MapRouteFragment extends BaseFragment implements BottomSheetController.BottomSheetListener,
                                                              OnMapReadyCallback,
                                                              MapRouteView {
    /**
     * Each fragment lifecycle callback below is forwarded to this view, as the maps library
     * requires when a MapView is used directly.
     */
    MapView mapView;

    /**
     * Null until onMapReady runs; setRoute tests it to decide whether the route can be drawn yet.
     */
    GoogleMap googleMap;
    MapRoutePresenter presenter;
    IconResourceMapper typeStopFactory;
    ChevronRotator expandOrCollapseAnimation;
    /**
     * dagger.Lazy builds the controller on the first get() and returns that same instance
     * afterwards.
     */
    dagger.Lazy<BottomSheetController> bottomSheet;
    LocationInfoWindowAdapter locationInfoWindowAdapter;
    /**
     * Created once in onMapReady; showRoute only replaces its points, so the map keeps a single
     * route line.
     */
    Polyline routePolyline;

    @BindView(R.id.arrow_expand_map_view) ImageView viewArrowToggle;
    @BindView(R.id.title_view_expand_map) AppCompatTextView viewTitleExpandOrCollapseMap;

    @OnClick(R.id.icon_expand_or_collapse_map)
    public void viewArrowExpandOrCollapseClicked() {
        // Only asks the controller to toggle; the title text and the arrow change in the listener
        // callbacks further down.
        bottomSheet.get().toggle();
    }

    //region EXPAND OR COLLAPSE
    @Override
    public void showCollapsedTitle() {
        // getString needs the fragment to be attached to its activity, so while it is detached the
        // title is left unchanged.
        if(isAdded())viewTitleExpandOrCollapseMap.setText(getString(R.string.title_expand_or_collapse_map));
    }

    @Override
    public void onCollapsed() {
        // Collapsing calls onExpandClicked, which leads the presenter back to showExpandedTitle,
        // and then rotates the arrow.
        presenter.onExpandClicked();
        expandOrCollapseAnimation.toggle();
    }

    @Override
    public void onExpandRequested() {
        logCustomEvent("Itinerario mapa",
                "Funnel",
                "Seleccion horarios");
    }

    @Override
    public void showExpandedTitle() {
        if(isAdded())viewTitleExpandOrCollapseMap.setText(getString(R.string.title_expanded_map));
    }

    @Override
    public void showRoute(List<LocationData> stops) {
        // A null list is ignored. The polyline must already exist, which holds when this is
        // reached through loadRoute from onMapReady, or from setRoute once the map is ready.
        if (stops != null) {
            updatePolylineFromStops(stops);
            addStopMarkers(stops);
        }
    }
    //endregion

    //region MAP UTILS
    private void configureMap() {
        // Zoom is clamped to levels 2 through 14, a range that includes the 6.5 used by
        // focusOnStop.
        googleMap.setMinZoomPreference(2.0F);
        googleMap.setMaxZoomPreference(14.0F);
        googleMap.setInfoWindowAdapter(locationInfoWindowAdapter);
    }

    private void setPolylinePoints(List<LatLng> stops) {
        routePolyline.setPoints(stops);
    }

    private void createPolyline() {
        // The line starts empty, 10 pixels wide with round joints, and is drawn along great-circle
        // arcs; showRoute supplies its points later.
        routePolyline = googleMap.addPolyline(new PolylineOptions().width(10.0F)
                                              .jointType(JointType.ROUND)
                                              .geodesic(true)
                                              .color(ContextCompat.getColor(getActivity(), R.color.route_polyline))
                                              .clickable(true));
    }
    //endregion

    //region ROUTE UTILS
    private void updatePolylineFromStops(List<LocationData> stops) {
        // The points keep the list order of the stops, so the line joins them in sequence; a null
        // element throws here, before any marker is added.
        List<LatLng> points = new ArrayList<>(stops.size());
        for (LocationData stop : stops) {
            points.add(new LatLng(stop.latitude, stop.longitude));
        }
        setPolylinePoints(points);
    }
    //endregion

    //region STOP UTILS
    private void addStopMarker(LocationData stop, int icon) {
        if (stop!=null) {
            LatLng latLng = new LatLng(stop.latitude, stop.longitude);
            // An anchor of 0.5, 0.5 centres the icon on the stop, and the stop object itself is
            // stored as the marker's tag.
            googleMap.addMarker(new MarkerOptions().position(latLng)
                                                   .icon(BitmapDescriptorFactory.fromResource(icon))
                                                   .anchor(0.5F
                                                           , 0.5F)
            ).setTag(stop);
        }
    }

    private void addStopMarkers(List<LocationData> addedStops) {
        if (addedStops != null) {
            for (int i = 0; i< addedStops.size(); i++) {
                // The marker icon resource is chosen from the stop's type field through
                // typeStopFactory.
                addStopMarker(addedStops.get(i), typeStopFactory.getMarkerIcon(addedStops.get(i).type));
            }
        }
    }

    /** The journey's stops: drawn now when the map is ready, or else once it is. */
    public void setRoute(List<LocationData> stops) {
        presenter.setStops(stops);
        // Without a map there is no polyline yet, so loading waits here; onMapReady calls
        // loadRoute itself and draws the stored stops at that point.
        if (googleMap != null) presenter.loadRoute();
    }

    @Override
    public void focusOnStop(LocationData stop) {
        LatLng latLng = new LatLng(stop.latitude, stop.longitude);
        // Moves the camera to the stop at zoom level 6.5 without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6.5f));
    }
    //endregion

    @Override
    public void onDragging() {
        bottomSheet.get().expand();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_route;
    }

    @Override
    public void onExpanded() {
        // The mirror of onCollapsed: expanding leads to showCollapsedTitle and rotates the arrow
        // back.
        presenter.onCollapseClicked();
        expandOrCollapseAnimation.toggle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this fragment with the presenter as its view once the activity has been
        // created.
        presenter.updateModel(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        mapView = inflate.findViewById(R.id.map_layout);
        // The MapView must receive onCreate with the saved state before the map is requested;
        // onMapReady then follows asynchronously.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        return inflate;
    }

    @Override
    public void onStart() {
        // Here the MapView receives each callback before the fragment's own super call runs.
        mapView.onStart();
        super.onStart();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    private void setupBottomSheet() {
        expandOrCollapseAnimation.setView(viewArrowToggle);
        // Routes the sheet's collapse, expand, drag and expand-request events to this fragment's
        // listener methods.
        bottomSheet.get().setCallback(this);
    }

    private void initViews() {
        setupBottomSheet();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Configuring the map and creating the polyline must come before loadRoute, because
        // showRoute writes its points into that polyline.
        configureMap();
        createPolyline();
        presenter.loadRoute();
    }
}
