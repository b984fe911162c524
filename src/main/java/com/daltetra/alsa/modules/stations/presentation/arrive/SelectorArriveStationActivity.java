/*
 * Screen for choosing an arrival station, given an origin station carried in the launching Intent.
 * It reads the origin before injection. In onCreate it hands itself to the presenter as its view,
 * sets the origin, starts the two station loads and registers a back handler. Choosing a station
 * returns it as an OK result and closes the screen; back or cancelSelection returns a cancelled
 * result.
 */
package com.daltetra.alsa.modules.stations.presentation.arrive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.transitions.TransitionStyle;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationActivity;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsPresenter;

import dagger.android.AndroidInjection;

import java.util.Objects;

public class SelectorArriveStationActivity extends SelectorStationActivity implements SelectorArriveStationView {

    /**
     * Package-private so that PresenterInjector in this package can assign it; it must be set by
     * the time onCreate's body dereferences it.
     */
    SelectorArriveStationPresenter presenter;

    private static final String KEY_ORIGIN_BOOKING_SELECTED = "key_origin_booking_selected";
    public StationModel originStation;

    private void initView() {
        presenter.loadOriginStations();
        presenter.loadNauticStations();
    }

    private void cancelAndFinish() {
        setResult(RESULT_CANCELED, null);
        finish();
    }

    private void closeModal() {
        setTransition(TransitionStyle.MODAL);
        finish();
    }

    /**
     * The origin goes under the same key that readOriginStation reads, so the two must stay in
     * sync.
     */
    public static Intent createIntent(Context context, StationModel originBooking, Boolean showLocations) {
        Intent intent = new Intent(context, SelectorArriveStationActivity.class);
        intent.putExtra(KEY_ORIGIN_BOOKING_SELECTED, originBooking);
        intent.putExtra("key_show_locations", showLocations);
        return intent;
    }

    private void readOriginStation() {
        // Throws if the Intent carries no extras; a missing key only yields a null origin.
        originStation = (StationModel) Objects.requireNonNull(getIntent().getExtras()).getSerializable(KEY_ORIGIN_BOOKING_SELECTED);
    }

    private void registerBackHandler() {
        // Enabled from the start, so every back press cancels instead of performing the default
        // navigation.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                cancelAndFinish();
            }
        });
    }

    public void cancelSelection() {
        cancelAndFinish();
    }

    @Override
    protected void injectDependencies() {
        // The origin is read before injection, so it is already set when onCreate passes it to the
        // presenter.
        readOriginStation();
        AndroidInjection.inject(this);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.selector_arrive_station_toolbar_title);
    }

    @Override
    protected SelectorStationsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showDestinationStation(StationModel plainDestinationStation) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("key_destination_booking_selected", plainDestinationStation);
        setResult(RESULT_OK, resultIntent);
        closeModal();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.updateModel(this);
        presenter.setCurrentStation(originStation);
        initView();
        registerBackHandler();
    }

}
