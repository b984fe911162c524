/*
 * Shows a journey's stops on an HMS MapView inside a bottom sheet, following the same flow as the
 * Google Maps fragment. onCreateView requests the map. onMapReady stores it, configures zoom and
 * info windows, creates an empty polyline and asks the presenter to load the route; the presenter
 * then calls back focusOnStop and showRoute. Sheet collapse and expand go to the presenter, which
 * chooses the title. The arrow rotator here is only given its view and is never toggled. Errors
 * while adding markers are logged rather than passed on, and focusOnStop does nothing until the
 * map exists.
 */
package com.daltetra.alsa.modules.itinerary.presentation.maproute;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.JointType;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.Polyline;
import com.huawei.hms.maps.model.PolylineOptions;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.BaseFragment;
import com.daltetra.alsa.app.presentation.widgets.bottomsheet.BottomSheetController;
import com.daltetra.alsa.app.presentation.widgets.maps.infowindow.LocationInfoWindowHuaweiAdapter;

import app.ui.icons.IconResourceMapper;

import ui.rotation.ChevronRotator;

import location.LocationData;

import java.util.ArrayList;
import java.util.List;

public class MapRouteHuaweiFragment extends BaseFragment implements BottomSheetController.BottomSheetListener,
        OnMapReadyCallback,
        MapRouteView {

    /**
     * Lifecycle callbacks are forwarded to this view below, each one after the fragment's own
     * super call.
     */
    private MapView mapView;
    /**
     * Null until onMapReady runs; setRoute and focusOnStop test it before touching the map.
     */
    private HuaweiMap huaweiMap;

    MapRoutePresenter presenter;
    IconResourceMapper typeStopFactory;
    ChevronRotator expandOrCollapseAnimation;
    dagger.Lazy<BottomSheetController> bottomSheet;
    LocationInfoWindowHuaweiAdapter locationInfoWindowAdapter;
    /**
     * Created once in onMapReady; showRoute replaces its points instead of adding a new line.
     */
    private Polyline routePolyline;

    @BindView(R.id.arrow_expand_map_view)
    ImageView viewArrowToggle;
    @BindView(R.id.title_view_expand_map)
    AppCompatTextView viewTitleExpandOrCollapseMap;

    @OnClick(R.id.icon_expand_or_collapse_map)
    public void viewArrowExpandOrCollapseClicked() {
        bottomSheet.get().toggle();
    }

    //region EXPAND OR COLLAPSE
    @Override
    public void showCollapsedTitle() {
        // getString needs an attached fragment, so while the fragment is detached the title stays
        // unchanged.
        if (isAdded())
            viewTitleExpandOrCollapseMap.setText(getString(R.string.title_expand_or_collapse_map));
    }

    @Override
    public void onCollapsed() {
        // Collapsing leads the presenter to showExpandedTitle; unlike the Google Maps fragment,
        // this one does not rotate the arrow.
        presenter.onExpandClicked();
    }

    @Override
    public void onExpandRequested() {
        logCustomEvent("Itinerario mapa",
                "Funnel",
                "Seleccion horarios");

    }

    @Override
    public void showExpandedTitle() {
        if (isAdded())
            viewTitleExpandOrCollapseMap.setText(getString(R.string.title_expanded_map));
    }

    @Override
    public void showRoute(List<LocationData> stops) {
        // A null list is ignored. Otherwise the line is filled before the markers are added, and
        // the polyline must already exist.
        if (stops != null) {
            updatePolylineFromStops(stops);
            addStopMarkers(stops);
        }
    }
    //endregion

    //region MAP UTILS
    private void configureMap() {
        if (huaweiMap != null) {
            // Zoom limits of 2 through 14 leave room for the 6.5 used by focusOnStop.
            huaweiMap.setMinZoomPreference(2.0F);
            huaweiMap.setMaxZoomPreference(14.0F);
        }
        huaweiMap.setInfoWindowAdapter(locationInfoWindowAdapter);
    }

    private void setPolylinePoints(List<LatLng> stops) {
        routePolyline.setPoints(stops);
    }

    private void createPolyline() {
        // The line starts empty, width 10 with round joints, and is drawn along great-circle arcs;
        // showRoute supplies its points later.
        routePolyline = huaweiMap.addPolyline(new PolylineOptions().width(10.0F)
                .jointType(JointType.ROUND)
                .geodesic(true)
                .color(ContextCompat.getColor(getActivity(), R.color.route_polyline))
                .clickable(true));
    }
    //endregion

    //region ROUTE UTILS
    private void updatePolylineFromStops(List<LocationData> stops) {
        // The points follow the order of the stops, so the line joins them in sequence; a null
        // element throws here.
        List<LatLng> points = new ArrayList<>(stops.size());
        for (LocationData stop : stops) {
            points.add(new LatLng(stop.latitude, stop.longitude));
        }
        setPolylinePoints(points);
    }
    //endregion

    //region STOP UTILS
    private void addStopMarker(LocationData stop, int icon) {
        if (stop != null) {
            LatLng latLng = new LatLng(stop.latitude, stop.longitude);
            // A NullPointerException while adding this marker is logged under the tag addMarker,
            // and the loop carries on with the next stop.
            try {
                huaweiMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(icon))
                        .anchor(0.5F
                                , 0.5F)
                ).setTag(stop);
            }catch (NullPointerException npe){
                Log.e("addMarker", npe.getMessage());
            }
        }
    }

    private void addStopMarkers(List<LocationData> addedStops) {
        if (addedStops != null) {
            for (int i = 0; i < addedStops.size(); i++) {
                // The stop's type field selects the marker icon resource through typeStopFactory.
                addStopMarker(addedStops.get(i), typeStopFactory.getMarkerIcon(addedStops.get(i).type));
            }
        }
    }

    /** The journey's stops: drawn now when the map is ready, or else once it is. */
    public void setRoute(List<LocationData> stops) {
        presenter.setStops(stops);
        // Before onMapReady there is no polyline, so loading waits here; onMapReady calls
        // loadRoute itself and draws the stored stops.
        if (huaweiMap != null) presenter.loadRoute();
    }

    @Override
    public void focusOnStop(LocationData stop) {
        // Ignored while the map is not ready; otherwise the camera jumps to the stop at zoom 6.5.
        if (huaweiMap != null) {
            LatLng latLng = new LatLng(stop.latitude, stop.longitude);
            huaweiMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6.5f));
        }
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
        return R.layout.fragment_map_route_huawei;
    }

    @Override
    public void onExpanded() {
        // Expanding leads the presenter to showCollapsedTitle, and the arrow stays as it is.
        presenter.onCollapseClicked();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.updateModel(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        mapView = inflate.findViewById(R.id.map_layout_huawei);
        // The MapView needs onCreate with the saved state before getMapAsync; onMapReady arrives
        // later.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        return inflate;
    }

    @Override
    public void onStart() {
        // In this fragment the super call runs first and the MapView receives the same callback
        // afterwards, the reverse of the Google Maps fragment.
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    private void setupBottomSheet() {
        expandOrCollapseAnimation.setView(viewArrowToggle);
        // Hands the sheet's collapse, expand, drag and expand-request events to this fragment's
        // listener methods.
        bottomSheet.get().setCallback(this);
    }

    private void initViews() {
        setupBottomSheet();
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        this.huaweiMap = huaweiMap;
        // The polyline must exist before loadRoute, because showRoute writes its points into it.
        configureMap();
        createPolyline();
        presenter.loadRoute();
    }

}
