/*
 * Screen for choosing a destination station. It reads the origin station from its launch intent
 * and gives it to the injected presenter after the presenter has received this activity. It
 * finishes with RESULT_OK and the chosen station under "key_destination_booking_selected", or with
 * RESULT_CANCELED and no data on back or cancel. DepartStationActivity checks for that same key
 * when this screen returns.
 */
package com.daltetra.alsa.modules.stations.presentation.arrive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.transitions.TransitionStyle;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationActivity;
import com.daltetra.alsa.modules.stations.presentation.SelectorStationsPresenter;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class ArriveStationActivity extends SelectorStationActivity implements SelectorArriveStationView {

    @Inject SelectorArriveStationPresenter presenter;

    //region Variables
    public StationModel originStation;
    //endregion

    //region Factory
    public static Intent createIntent(Context context) {
        return new Intent(context, ArriveStationActivity.class);
    }
    //endregion

    //region Init
    @Override
    protected void injectDependencies() {
        // The origin is read from the intent before AndroidInjection.inject runs, so the field is
        // already filled when onCreate passes it to the presenter.
        loadOriginStation();
        AndroidInjection.inject(this);
    }

    private void loadOriginStation() {
        // The launching intent must carry extras; otherwise getExtras returns null and this line
        // throws. A missing key simply yields a null origin station.
        originStation = (StationModel) getIntent().getExtras().getSerializable("key_origin_booking_selected");
    }
    //endregion

    //region Override Methods
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.text_hint_destination_hint);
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
        // The presenter receives this activity first and the origin station second.
        presenter.updateModel(this);
        presenter.setCurrentStation(originStation);
    }
    //endregion

    //region SelectorStationView Methods
    public void cancelSelection() {
        finishWithCancel();
    }
    //endregion

    //region SelectorArriveStationView Methods
    @Override
    public void showDestinationStation(StationModel stationModel) {
        Intent intent = new Intent();
        intent.putExtra("key_destination_booking_selected",stationModel);
        // The result is set before finishing so the caller's onActivityResult gets RESULT_OK
        // together with the station.
        setResult(Activity.RESULT_OK, intent);
        finishWithTransition();
    }
    //endregion

    //region Navigation
    private void finishWithCancel() {
        // Null data means the caller receives no destination extra, which DepartStationActivity
        // handles by clearing its destination.
        setResult(Activity.RESULT_CANCELED, null);
        finish();
    }

    private void finishWithTransition(){
        setTransition(TransitionStyle.MODAL);
        finish();
    }
    //endregion
}
