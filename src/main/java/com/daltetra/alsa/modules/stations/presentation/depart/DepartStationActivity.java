/*
 * Screen for choosing an origin station, with three lists fed by three injected adapters for
 * nearby, frequent and priority stations. At creation it attaches the adapters and then asks the
 * presenter to load origin history and destination stations. The nearby list is filled from the
 * device's last known location, but only after a location permission result with request code 777
 * is granted. Choosing a destination launches ArriveStationActivity with request code 4, and its
 * result either sets or clears the presenter's destination. returnSelectedStations finishes with
 * RESULT_OK, carrying both stations under the same keys ArriveStationActivity uses.
 */
package com.daltetra.alsa.modules.stations.presentation.depart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.transitions.TransitionType;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationActivity;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsPresenter;

import java.util.List;

import javax.inject.Inject;

import adapter.Visitable;
import adapters.VisitableAdapter;
import app.stations.DepartStationCoordinatorOne;
import app.stations.DepartStationCoordinatorThree;
import app.stations.DepartStationCoordinatorTwo;

public class DepartStationActivity extends SelectorStationActivity implements SelectorDepartStationView {

    @Inject SelectorDepartStationPresenter presenter;

    /**
     * Each adapter is attached to its own RecyclerView in setupRecyclers, and the show methods
     * later cast them back to VisitableAdapter.
     */
    @Inject DepartStationCoordinatorOne geoAdapter;
    @Inject DepartStationCoordinatorTwo freqAdapter;
    @Inject DepartStationCoordinatorThree priorityAdapter;

    //region ButterKnife binding
    @BindView(R.id.recyclerGeo) RecyclerView recyclerGeo;
    @BindView(R.id.recyclerFreq) RecyclerView recyclerFreq;
    @BindView(R.id.recyclerPriorities) RecyclerView recyclerPriorities;
    //endregion

    //region Factory
    public static Intent createIntent(Context context) {
        return new Intent(context, DepartStationActivity.class);
    }
    //endregion

    //region Init Methods
    private void setupRecyclers() {
        // The adapters are attached before the presenter starts loading, so any list the presenter
        // pushes to the show methods finds an adapter to cast and fill.
        setupGeoRecycler();
        setupFreqRecycler();
        setupPriorityRecycler();
        presenter.loadOriginHistory();
        presenter.loadDestinationStations();
    }

    private void setupGeoRecycler() {
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip re-measuring on updates.
        recyclerGeo.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerGeo.setLayoutManager(layoutManager);
        recyclerGeo.setAdapter(geoAdapter);
    }

    private void setupFreqRecycler() {
        recyclerFreq.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerFreq.setLayoutManager(layoutManager);
        recyclerFreq.setAdapter(freqAdapter);
    }

    private void setupPriorityRecycler() {
        recyclerPriorities.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerPriorities.setLayoutManager(layoutManager);
        recyclerPriorities.setAdapter(priorityAdapter);
    }
    //endregion

    //region Override Methods
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.text_hint_origin_hint);
    }

    //endregion

    //region Base Methods
    @Override
    protected SelectorStationsPresenter getPresenter() {
        return presenter;
    }

    //endregion

    //region Lifecycle
    @Override
    public void onBackPressed() {
        finishWithCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter receives this activity before setupRecyclers triggers any loading.
        presenter.updateModel(this);
        setupRecyclers();
        // The analytics event is logged once per creation, after loading has been started.
        logCustomEvent("Seleccion origen","Funnel","Buscador");
    }
    //endregion

    //region Permissions
    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 777 is handled and every other code is ignored; the super
        // implementation is not called.
        switch (requestCode) {
            case 777:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                }
                break;
        }
    }
    //endregion

    //region Location
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        // Reached only from the granted branch above, which is why the missing-permission lint
        // check is suppressed.
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
        // Passing the activity ties the listener to its lifecycle, so it is removed when the
        // activity stops. No failure listener is added, so a failed lookup leaves the nearby list
        // as it was.
        client.getLastLocation().addOnSuccessListener(this, this::onLocationReceived);
    }

    private void onLocationReceived(Location location) {
        // getLastLocation can succeed with a null location when none is cached, and in that case
        // nothing is shown.
        if (location != null) {
            // The presenter returns the nearby items directly, and they go straight into the geo
            // list.
            showGeoStations(presenter.searchNearbyStations(location));
        }
    }
    //endregion

    //region Activity Result
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 4 is the request code that navigateToDestination passes, so this branch handles the
        // result coming back from ArriveStationActivity.
        if (isLocationRequest(requestCode)) {
            // A cancelled result (null data) or one without the destination key clears the
            // presenter's destination rather than keeping a previous one.
            if (resultCode == Activity.RESULT_OK && hasDestinationExtra(data)) {
                handleDestinationResult(data);
            } else {
                presenter.clearDestination();
            }
        }
    }

    private boolean isLocationRequest(int requestCode) {
        return requestCode == 4;
    }

    private boolean hasDestinationExtra(Intent data) {
        return data != null && data.hasExtra("key_destination_booking_selected");
    }

    private void handleDestinationResult(Intent data) {
        StationModel destination = extractDestinationStation(data);
        presenter.setDestination(destination);
    }

    private StationModel extractDestinationStation(Intent data) {
        // hasDestinationExtra has already confirmed the key exists before this cast runs.
        return (StationModel) data.getExtras().get("key_destination_booking_selected");
    }
    //endregion

    //region SelectorStationView Methods
    public void cancelSelection() {
        finishWithCancel();
    }
    //endregion


    //region SelectorDepartStationView Methods
    @Override
    public void navigateToDestination(StationModel stationModel) {
        // The request code 4 here must match isLocationRequest, or onActivityResult ignores the
        // returned destination.
        navigator.navigateToArriveStation(this, TransitionType.BROTHER,stationModel , 4);
    }

    @Override
    public void returnSelectedStations(StationModel originModel, StationModel destinationModel) {
        Intent intent = new Intent();
        // These are the same keys ArriveStationActivity reads for the origin and writes for the
        // destination.
        intent.putExtra("key_origin_booking_selected",originModel);
        intent.putExtra("key_destination_booking_selected",destinationModel);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    //endregion

    //region Navigation
    public void finishWithCancel() {
        // Null data means the caller receives no station extras.
        setResult(Activity.RESULT_CANCELED, null);
        finish();
    }
    //endregion

    //region Analytics
    @Override
    public void trackOriginSelection(StationModel stationModel) {
        String listBusqueda;
        // PRIORITY and FREQ each get their own list label, and every other search type falls to
        // the default label. The label then goes into the interaction bundle along with the
        // station's indexable name.
        switch (stationModel.getSearchTypeStation()){
            case PRIORITY:
                listBusqueda = "Origen mas buscado";
                break;
            case FREQ:
                listBusqueda = "Origen reciente";
                break;
            default:
                listBusqueda = "Origen busqueda";
                break;
        }
        logEvent("interaction", analytics.buildOriginInteractionBundle(listBusqueda,"Undefined","Link",stationModel.getIndexableName()));
    }
    //endregion

    //region SelectorGeoStationView Methods


    public void showGeoStations(List<Visitable> itemS) {
        // Hides the empty-state view and reveals this list before replacing the adapter's items;
        // the frequent and priority lists follow the same pattern.
        viewEmpty.setVisibility(View.GONE);
        recyclerGeo.setVisibility(View.VISIBLE);
        // The injected adapters must be VisitableAdapter instances, or this cast throws
        // ClassCastException.
        VisitableAdapter adapter = (VisitableAdapter) recyclerGeo.getAdapter();
        adapter.setItems(itemS);
    }
    //endregion

    //region SelectorFreqStationView Methods
    @Override
    public void showStations(List<Visitable> itemS) {
        // Touches only the frequent list, so each of the three lists becomes visible on its own as
        // its data arrives.
        viewEmpty.setVisibility(View.GONE);
        recyclerFreq.setVisibility(View.VISIBLE);
        VisitableAdapter adapter = (VisitableAdapter) recyclerFreq.getAdapter();
        adapter.setItems(itemS);
    }
    //endregion

    //region SelectorPriorityStationView Methods

    @Override
    public void showFavouriteStations(List<Visitable> itemS) {
        // Fills the priority list in the same way, leaving the nearby and frequent lists
        // untouched.
        viewEmpty.setVisibility(View.GONE);
        recyclerPriorities.setVisibility(View.VISIBLE);
        VisitableAdapter adapter = (VisitableAdapter) recyclerPriorities.getAdapter();
        adapter.setItems(itemS);
    }
    //endregion
}
