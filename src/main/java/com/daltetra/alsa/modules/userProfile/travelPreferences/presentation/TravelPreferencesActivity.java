/*
 * Android screen for editing travel preferences: four spinners (seat, aisle/window, time, alert
 * language), a tappable origin field and five service-class checkboxes. onCreate builds the
 * toolbar and spinner items, gives the localized service names to the presenter, then hands the
 * presenter this view. showUser maps a UserModel back onto the widgets, matching spinner text
 * case-insensitively and ticking checkboxes by service code. Each widget change is pushed to the
 * presenter as it happens. The toolbar action sends three spinner values and the presenter's
 * origin id to updatePreferences.
 */
package com.daltetra.alsa.modules.userProfile.travelPreferences.presentation;

import app.presentation.toolbar.ToolbarManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.result2.ActivityResult;
import app.ui.list.ListItem;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.userProfile.travelPreferences.domain.model.ClassPreferencesRequestModel;

import jobs.JobExecution;
import jobs.JobInvoker;
import spinner.SpinnerItemImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TravelPreferencesActivity extends DetailsActivity implements ToolbarManager.ToolbarListener, TravelPreferencesView {

    @BindView(R.id.spinner_seat_preferences)
    SpinnerLayout spinnerSeatPreferences;

    @BindView(R.id.spinner_aisle_window)
    SpinnerLayout spinnerAisleWindowSeat;

    @BindView(R.id.input_origins)
    TextView inputOrigins;

    @BindView(R.id.spinner_time_preferences)
    SpinnerLayout spinnerTimePreferences;

    @BindView(R.id.spinner_alert_language)
    SpinnerLayout spinnerAlertLanguage;

    @BindView(R.id.check_premium)
    CheckBox checkPremium;

    @BindView(R.id.check_supra_plus)
    CheckBox checkSupraPlus;

    @BindView(R.id.check_supra_economy)
    CheckBox checkSupraEconomy;

    @BindView(R.id.check_eurobus)
    CheckBox checkEurobus;

    @BindView(R.id.check_normal)
    CheckBox checkNormal;

    ToolbarManager toolbar;

    /**
     * Edits are stored here rather than read back from the widgets. The exceptions are the three
     * spinner values, which are read at save time.
     */
    TravelPreferencesPresenter presenter;

    /** The departure stations, which name the saved origin; set with the presenter. */
    JobExecution<ArrayList<StationModel>> departStations;
    /**
     * Runs the departStations job in showUser.
     */
    JobInvoker jobInvoker;


    /**
     * Each spinner listener forwards the chosen item's description to the presenter. Clearing a
     * selection does nothing, so the presenter keeps the previous value.
     */
    private final SpinnerLayout.SelectionListener seatPreferenceListener = new SpinnerLayout.SelectionListener() {
        @Override
        public void onSelectionCleared() {
        }

        @Override
        public void onItemSelected(ListItem listItem) {
            presenter.setSeatPreference(String.valueOf(listItem.getDescription()));
        }
    };

    private final SpinnerLayout.SelectionListener aisleWindowListener = new SpinnerLayout.SelectionListener() {
        @Override
        public void onSelectionCleared() {
        }

        @Override
        public void onItemSelected(ListItem listItem) {
            presenter.setAisleWindow(String.valueOf(listItem.getDescription()));
        }
    };

    private final SpinnerLayout.SelectionListener timePreferenceListener = new SpinnerLayout.SelectionListener() {
        @Override
        public void onSelectionCleared() {
        }

        @Override
        public void onItemSelected(ListItem listItem) {
            presenter.setTimeToTravel(listItem.getDescription());
        }
    };

    private final SpinnerLayout.SelectionListener alertLanguageListener = new SpinnerLayout.SelectionListener() {
        @Override
        public void onSelectionCleared() {
        }

        @Override
        public void onItemSelected(ListItem listItem) {
            presenter.setAlertLanguage(String.valueOf(listItem.getDescription()));

        }
    };


    /**
     * Plain intent with no extras; the screen gets its data through the presenter instead.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TravelPreferencesActivity.class);
    }


    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getDetailsContentLayoutId() {
        // Layout whose views TravelPreferencesActivity_ViewBinding looks up by id.
        return R.layout.activity_travel_preferences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The spinners get their items before updateModel is called. When showUser arrives, the
        // select methods then have items to match against; with empty adapters they would select
        // nothing.
        setupToolbar();
        setupSpinners();

        // Hands this view to the presenter so that it can report back, for example through
        // showUser.
        presenter.updateModel(this);
    }

    private void setupSpinners() {
        setupSeatPreferenceSpinner();
        setupAisleWindowSpinner();
        setupTimePreferenceSpinner();
        setupAlertLanguageSpinner();
        // The service names go to the presenter here; they are not shown in a spinner.
        loadServiceTypes();
    }

    /**
     * Selects each item whose description equals seat, ignoring case, and tells the presenter the
     * value directly. With duplicate matches the last one stays selected. An empty adapter returns
     * early.
     */
    private void selectAisleWindowSeat(String seat) {

        if (spinnerAisleWindowSeat.getAdapterLayout().isEmpty())
            return;

        for (int i = 0; i < spinnerAisleWindowSeat.getAdapterLayout().getCount(); i++) {
            if (seat.equalsIgnoreCase(String.valueOf(spinnerAisleWindowSeat.getAdapterLayout().getItem(i).getDescription()))) {
                spinnerAisleWindowSeat.setItemPositionSelected(i);
                presenter.setAisleWindow(spinnerAisleWindowSeat.getItemSelected().getDescription());
            }
        }

    }

    /**
     * Uses the same matching as the aisle/window case but has no empty guard; a zero-item adapter
     * just skips the loop. The caller must pass a non-null alertLanguage, because equalsIgnoreCase
     * is called on it.
     */
    private void selectAlertLanguage(String alertLanguage) {

        for (int i = 0; i < spinnerAlertLanguage.getAdapterLayout().getCount(); i++) {
            if (alertLanguage.equalsIgnoreCase(String.valueOf(spinnerAlertLanguage.getAdapterLayout().getItem(i).getDescription()))) {
                spinnerAlertLanguage.setItemPositionSelected(i);
                presenter.setAlertLanguage(String.valueOf(spinnerAlertLanguage.getItemSelected().getDescription()));
            }
        }

    }

    private void selectSeatPreference(String seat) {

        for (int i = 0; i < spinnerSeatPreferences.getAdapterLayout().getCount(); i++) {
            if (seat.equalsIgnoreCase(String.valueOf(spinnerSeatPreferences.getAdapterLayout().getItem(i).getDescription()))) {
                spinnerSeatPreferences.setItemPositionSelected(i);
                presenter.setSeatPreference(spinnerSeatPreferences.getItemSelected().getDescription());
            }
        }
    }

    /**
     * If nothing matches, the spinner and the presenter's time value stay unchanged.
     */
    private void selectTimePreference(String time) {

        for (int i = 0; i < spinnerTimePreferences.getAdapterLayout().getCount(); i++) {
            if (time.equalsIgnoreCase(String.valueOf(spinnerTimePreferences.getAdapterLayout().getItem(i).getDescription()))) {
                spinnerTimePreferences.setItemPositionSelected(i);
                presenter.setTimeToTravel(spinnerTimePreferences.getItemSelected().getDescription());
            }
        }
    }

    private void loadServiceTypes() {

        // The order is fixed: premium, supra plus, supra economy, economy, normal. The presenter
        // receives these localized strings, not the one-letter codes used in checkServiceTypes.
        List<String> serviceList = Arrays.asList(getString(R.string.premium),
                getString(R.string.supra_plus),
                getString(R.string.class_supra_economy),
                getString(R.string.economy),
                getString(R.string.normal));

        presenter.setServiceTypes(serviceList);
    }


    //region ToolbarListener

    @Override
    public void onActionClicked() {
        // The origin comes from the presenter, which holds the station id, not from inputOrigins,
        // which shows the station name. Alert language is not passed because the presenter already
        // received it from its listener.
        submitPreferences(spinnerSeatPreferences.getItemSelected().getDescription(),
                spinnerAisleWindowSeat.getItemSelected().getDescription(), presenter.getOriginTravel(),
                spinnerTimePreferences.getItemSelected().getDescription());
    }

    @Override
    public void onBackClicked() {
        // Back closes the screen without calling updatePreferences.
        finish();
    }

    //endregion

    private void setupToolbar() {
        configureToolbar();
    }

    private void configureToolbar() {
        // The activity is the toolbar listener, so the action button reaches onActionClicked and
        // back reaches onBackClicked.
        toolbar.setListener(this);
        toolbar.setTitle(R.string.menu_preference_for_travel);
        toolbar.setBackText(R.string.back_menu_text);
        setupToolbar(toolbar);
    }

    private void setupAisleWindowSpinner() {

        // Values and labels are parallel arrays, and the loop indexes labels by each value's
        // position. A labels array shorter than values therefore throws
        // ArrayIndexOutOfBoundsException. Item ids are the positions as strings: "0", "1" and so
        // on.
        String[] windowValues = getResources().getStringArray(R.array.aisleWindowValues);
        String[] windowLabels = getResources().getStringArray(R.array.aisleWindowLabels);

        List<ListItem> list = new ArrayList(windowValues.length);
        for (int i = 0; i < windowValues.length; i++) {
            list.add(new SpinnerItemImpl(String.valueOf(i), windowValues[i], windowLabels[i]));
        }
        spinnerAisleWindowSeat.setLabelText(getString(R.string.buy_flow_passenger_seat_preferences_aisle_window));
        spinnerAisleWindowSeat.setItems(list);
        spinnerAisleWindowSeat.setListener(aisleWindowListener);
    }

    private void setupAlertLanguageSpinner() {

        String[] alertValues = getResources().getStringArray(R.array.alertLanguagePreferenceValues);
        String[] alertLabels = getResources().getStringArray(R.array.alertLanguagePreferenceLabels);

        List<ListItem> list = new ArrayList(alertValues.length);
        for (int i = 0; i < alertValues.length; i++) {
            list.add(new SpinnerItemImpl(String.valueOf(i), alertValues[i], alertLabels[i]));
        }
        spinnerAlertLanguage.setLabelText(getString(R.string.buy_flow_alert_language));
        spinnerAlertLanguage.setItems(list);
        spinnerAlertLanguage.setListener(alertLanguageListener);
        spinnerAlertLanguage.setLabelText(getString(R.string.buy_flow_language_label_description));
    }

    private void setupSeatPreferenceSpinner() {
        String[] seatValues = getResources().getStringArray(R.array.seatPreferenceValues);
        String[] seatLabels = getResources().getStringArray(R.array.seatPreferenceLabels);

        List<ListItem> list = new ArrayList(seatValues.length);
        for (int i = 0; i < seatValues.length; i++) {
            list.add(new SpinnerItemImpl(String.valueOf(i), seatValues[i], seatLabels[i]));
        }

        spinnerSeatPreferences.dismissPopup();
        spinnerSeatPreferences.setLabelText(getString(R.string.buy_flow_seat_preferences_title));
        spinnerSeatPreferences.setItems(list);
        spinnerSeatPreferences.setListener(seatPreferenceListener);

    }

    private void setupTimePreferenceSpinner() {

        String[] timeValues = getResources().getStringArray(R.array.timePreferenceValues);
        String[] timeLabels = getResources().getStringArray(R.array.timePreferenceLabels);

        List<ListItem> list = new ArrayList(timeValues.length);
        for (int i = 0; i < timeValues.length; i++) {
            list.add(new SpinnerItemImpl(String.valueOf(i), timeValues[i], timeLabels[i]));
        }

        spinnerTimePreferences.setLabelText(getString(R.string.buy_flow_alert_language));
        spinnerTimePreferences.setItems(list);
        spinnerTimePreferences.setListener(timePreferenceListener);
    }

    /**
     * Ticks one checkbox per known code: N normal, C supra economy, P premium, E eurobus, S supra
     * plus. Unknown codes are skipped and no checkbox is ever unticked. setChecked fires the bound
     * change listener when the state changes, so "C" ticks checkSupraEconomy and reaches
     * presenter.setComfort(true). A repeated code changes nothing the second time. A null service
     * type makes the String switch throw a NullPointerException.
     */
    private void checkServiceTypes(List<ClassPreferencesRequestModel> serviceNameList) {

        for (int i = 0; i < serviceNameList.size(); i++) {

            String serviceType = serviceNameList.get(i).getServiceType();
            switch (serviceType) {
                case "N":
                    checkNormal.setChecked(true);
                    break;
                case "C":
                    checkSupraEconomy.setChecked(true);
                    break;
                case "P":
                    checkPremium.setChecked(true);
                    break;
                case "E":
                    checkEurobus.setChecked(true);
                    break;
                case "S":
                    checkSupraPlus.setChecked(true);
                    break;
            }
        }
    }

    private void submitPreferences(final String seatPreference, final String aisleWindow,
                                   final String travelStation, final String timeToTravel) {

        presenter.updatePreferences(seatPreference, aisleWindow, travelStation, timeToTravel);
    }

    @Override
    public void showOriginStation(String originStationName) {
        inputOrigins.setText(originStationName);
    }

    //region TravelPreferencesView

    @Override
    public void hideLoading() {
        // On this screen, hideLoading ends the activity rather than hiding an indicator.
        finish();
    }

    @Override
    public void showUser(final UserModel model) {

        // Each field is applied only when it is non-null, because the select methods call
        // equalsIgnoreCase on it. A missing value leaves the spinner's current choice.
        if (model.getSeatPreference() != null)
            selectSeatPreference(model.getSeatPreference());

        if (model.getAisleWindow() != null)
            selectAisleWindowSeat(model.getAisleWindow());

        if (model.getTimeToTravel() != null)
            selectTimePreference(model.getTimeToTravel());

        if (model.getAlertLanguage() != null)
            selectAlertLanguage(model.getAlertLanguage());

        if (model.getServiceTypeList() != null)
            checkServiceTypes(model.getServiceTypeList());

        // The saved origin is kept for the next save and shown by its station's name.
        if (model.getOriginTravel() != null && !model.getOriginTravel().isEmpty()) {
            // The id is stored in the presenter whether or not the station lookup below finds a
            // name, so a save still carries the origin id.
            presenter.setOriginTravel(model.getOriginTravel());
            // When the stations job succeeds, the id is matched to a station name for display. If
            // no station matches, the origin field keeps its current text.
            departStations.onSuccess(stations -> showSavedOrigin(stations, model.getOriginTravel())).run(jobInvoker);
        }

        // Closes the popups of the seat, aisle/window and time spinners after their selections
        // have been set.
        spinnerSeatPreferences.dismissPopup();
        spinnerAisleWindowSeat.dismissPopup();
        spinnerTimePreferences.dismissPopup();
    }

    //endregion

    private void showSavedOrigin(List<StationModel> stations, String origin) {
        // Checks every station with no early exit, comparing origin to the id as text. For
        // example, origin "12" matches a station whose id is 12, and that station's name is shown.
        // With several matches the last one wins.
        for (StationModel station : stations) {
            if (origin.equals(String.valueOf(station.getId()))) {
                showOriginStation(station.getName());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a custom event with fixed labels each time the screen comes to the foreground.
        logCustomEvent("Preferencias de viaje", "Jalravik", "Mi perfil - Datos personales");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class does. ActivityResult takes
        // resultCode first and then requestCode, the reverse of this method's parameter order.
        presenter.onStationResult(new ActivityResult(resultCode, requestCode, data));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.input_origins)
    void onClickInputOrigins() {
        // Opens the origin station list; results of activities started here come back through
        // onActivityResult.
        navigator.navigateToOriginStations(this);
    }

    @OnCheckedChanged(R.id.check_eurobus)
    public void onChangeCheckEurobus(CompoundButton checkEurobus, boolean isChecked) {
        // The checkbox handlers run on every toggle, whether made by the user or by code. Eurobus
        // maps to setEconomy, normal to setNoPreference, premium to setPremium, supra economy to
        // setComfort and supra plus to setStandard.
        presenter.setEconomy(isChecked);
    }

    @OnCheckedChanged(R.id.check_normal)
    public void onChangeCheckNormal(CompoundButton checkNormal, boolean isChecked) {
        presenter.setNoPreference(isChecked);
    }

    @OnCheckedChanged(R.id.check_premium)
    public void onChangeCheckPremium(CompoundButton checkPremium, boolean isChecked) {
        presenter.setPremium(isChecked);
    }

    @OnCheckedChanged(R.id.check_supra_economy)
    public void onChangeCheckSupraEconomy(CompoundButton checkSupraEconomy, boolean isChecked) {
        presenter.setComfort(isChecked);
    }

    @OnCheckedChanged(R.id.check_supra_plus)
    public void onChangeCheckSupraPlus(CompoundButton checkSupraPlus, boolean isChecked) {
        presenter.setStandard(isChecked);
    }
}
