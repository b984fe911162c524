/*
 * Hosts the departure-station picker on top of SelectorStationActivity and acts as the view for
 * SelectorDepartStationPresenter. On creation it binds itself to the presenter and asks it to load
 * the origin history and the destination stations. After a station is picked it either opens the
 * destination search through the navigator or hands both stations back to its caller through
 * setResult and finish. The destination search reports back under request code 4, and that answer
 * is passed to the presenter, which decides when both stations are known.
 */
package com.daltetra.alsa.modules.stations.presentation.depart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.transitions.TransitionStyle;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationActivity;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsPresenter;

public class SelectorDepartStationActivity extends SelectorStationActivity implements SelectorDepartStationView {
    /**
     * Package-private so that SelectorDepartStationActivityInjector can assign it. It must be set
     * by the time onCreate reaches updateModel, otherwise that call throws NullPointerException.
     */
    SelectorDepartStationPresenter presenter;

    /**
     * Both flags are stored as Boolean extras under the keys key_show_locations and
     * key_only_departures.
     */
    public static Intent createIntent(Context context, Boolean showLocations, Boolean onlyDepartures) {
        Intent intent = new Intent(context, SelectorDepartStationActivity.class);
        intent.putExtra("key_show_locations", showLocations);
        intent.putExtra("key_only_departures", onlyDepartures);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is bound before initView starts the loads, because the presenter reports each
        // load's results back through its model.
        presenter.updateModel(this);
        initView();
        registerBackHandler();
        logCustomEvent("Seleccion origen", "Funnel", "Buscador");
    }

    private void initView() {
        presenter.loadOriginHistory();
        presenter.loadDestinationStations();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are dropped. super is not called here, hence the lint
        // suppression.
        if (isDestinationRequest(requestCode)) {
            // A cancelled result, or one without the destination extra, clears the destination, so
            // the presenter's setDestination check cannot match on an earlier choice.
            if (resultCode == RESULT_OK && hasDestinationExtra(data))
                applyDestinationFromIntent(data);
            else
                presenter.clearDestination();
        }
    }

    private void registerBackHandler() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishCancelled();
            }
        });
    }

    private boolean isDestinationRequest(int requestCode) {
        return requestCode == 4;
    }

    private boolean hasDestinationExtra(Intent data) {
        return data != null && data.hasExtra("key_destination_booking_selected");
    }

    private void applyDestinationFromIntent(Intent data) {
        StationModel destinationStation = getDestinationStation(data);
        presenter.setDestination(destinationStation);
    }

    private StationModel getDestinationStation(Intent data) {
        // Assumes the extra is a StationModel. Any other type fails here with ClassCastException.
        return (StationModel) data.getExtras().get("key_destination_booking_selected");
    }

    @Override
    public void returnSelectedStations(StationModel originSelected, StationModel destinationSelected) {
        Intent intent = new Intent();
        intent.putExtra("key_origin_booking_selected", originSelected);
        intent.putExtra("key_destination_booking_selected", destinationSelected);
        // The result is RESULT_OK with both stations as extras. destinationSelected can be null
        // when the presenter returns right after an origin click in onlyDepartures mode.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void cancelSelection() {
        finishCancelled();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.place_origin2);
    }

    @Override
    protected SelectorStationsPresenter getPresenter() {
        return presenter;
    }

    /**
     * Ends the screen with RESULT_CANCELED and no data. Both the back handler and cancelSelection
     * lead here.
     */
    public void finishCancelled() {
        setResult(Activity.RESULT_CANCELED, null);
        finish();
    }

    @Override
    public void navigateToDestination(StationModel departStation) {
        navigator.openStationSearch(this, departStation, showLocations);
    }

    @Override
    public void trackOriginSelection(StationModel station) {
        String typeStation;
        // Maps the station's search type to an analytics label; for example, FREQ gives "Origen
        // reciente". Any type without a case here throws IncompatibleClassChangeError before the
        // event is logged.
        switch (station.getSearchTypeStation()) {
            case FREQ:
                typeStation = "Origen reciente";
                break;
            case NORMAL:
                typeStation = "Origen busqueda";
                break;
            case PRIORITY:
                typeStation = "Origen mas buscado";
                break;
            default:
                throw new IncompatibleClassChangeError();
        }
        logEvent("interaction", analytics.buildOriginInteractionBundle(typeStation, "Undefined", "Link", station.getName()));
    }
}
