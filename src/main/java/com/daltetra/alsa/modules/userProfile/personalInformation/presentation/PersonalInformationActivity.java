/*
 * Edits the signed-in user's personal profile: travel reason, labor situation, vehicle, family
 * members, children, transport means and hobbies. Every change to a spinner, checkbox or the
 * family-members field is copied into the presenter at once. The presenter fills the screen
 * through showUser, which selects spinner entries and ticks checkboxes from the user model. The
 * toolbar action reads the current widget state back, turns the checkboxes into lists of code
 * objects and passes everything to presenter.saveProfile. Closing the screen on back or on
 * showSaveSuccess is the only navigation.
 */
package com.daltetra.alsa.modules.userProfile.personalInformation.presentation;

import app.presentation.toolbar.ToolbarManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.HobbyModelRequest;
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.OtherTransportModelRequest;
import app.ui.list.ListItem;
import spinner.SpinnerItemImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the toolbar's listener (back and action buttons) and as the view the presenter
 * drives (showUser, field errors, save success).
 */
public class PersonalInformationActivity extends DetailsActivity implements ToolbarManager.ToolbarListener,
        PersonalInformationView {
    /**
     * Builds an explicit intent for this screen with no extras, so the screen loads its data
     * through the presenter rather than from the intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PersonalInformationActivity.class);
    }

    /**
     * Not assigned in this class; initToolbar dereferences it, so it must be set before onCreate
     * reaches initViews.
     */
    ToolbarManager toolbar;
    @BindView(2131363159) SpinnerLayout spinnerTravelReason;
    @BindView(2131363151) SpinnerLayout spinnerLaboralSituation;
    @BindView(2131363163) SpinnerLayout spinnerVehicle;
    @BindView(2131362321) EditLayout editFamilyMembers;
    @BindView(2131363146) SpinnerLayout spinnerChildren;
    /**
     * Not assigned here, yet onCreate, every checkbox handler and every spinner listener call it,
     * so it must be set before onCreate runs.
     */
    PersonalInformationPresenter presenter;
    @BindView(2131362183) CheckBox checkTravel;
    @BindView(2131362182) CheckBox checkTrain;
    @BindView(2131362173) CheckBox checkPlane;
    @BindView(2131362171) CheckBox checkOwnCar;
    @BindView(2131362177) CheckBox checkSharedCar;
    @BindView(2131362170) CheckBox checkOthers;
    @BindView(2131362167) CheckBox checkMusic;
    @BindView(2131362179) CheckBox checkSport;
    @BindView(2131362153) CheckBox checkArt;
    @BindView(2131362164) CheckBox checkFestival;
    @BindView(2131362149) CheckBox checkAdventure;
    @BindView(2131362169) CheckBox checkOtherHobbies;

    /**
     * Asks the presenter to load the model before the widgets are built; initViews then fills the
     * spinners, sets family members to "0" and reports that value to the presenter.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        presenter.updateModel(this);
        initViews();
    }

    @Override protected int getDetailsContentLayoutId() {
        return 2131558470;
    }

    @Override protected BasePresenter getPresenter() {
        return null;
    }

    @Override protected void onResume() {
        super.onResume();
        logCustomEvent("Modificar datos personales", "RewardsClub", "Mi perfil - Datos personales");
    }

    @Override public void onBackClicked() {
        finish();
    }

    /**
     * Collects the whole form and submits it; labor situation and children ids go through
     * Integer.parseInt, which throws NumberFormatException when the selected id is not a decimal
     * integer.
     */
    @Override public void onActionClicked() {

        submitProfile(spinnerTravelReason.getItemSelected().getDescription(),
                Integer.parseInt(spinnerLaboralSituation.getItemSelected().getId()),
                editFamilyMembers.getEditText().getText().toString(),
                Integer.parseInt(spinnerChildren.getItemSelected().getId()),
                spinnerVehicle.getItemSelected().getDescription(), buildOtherTransports(),
                buildHobbies());
    }

    /**
     * Each checkbox handler forwards only the new checked state to its presenter setter; the
     * handlers also fire when checkTransports or checkHobbies tick a box, because setChecked
     * notifies listeners when the state changes.
     */
    @OnCheckedChanged(2131362183) public void onChangeCheckTravel(CompoundButton compoundButton,
            boolean b) {
        presenter.setTravelHobby(b);
    }

    @OnCheckedChanged(2131362182) public void onChangeCheckTrain(CompoundButton compoundButton,
            boolean b) {
        presenter.setTrain(b);
    }

    @OnCheckedChanged(2131362173) public void onChangeCheckPlane(CompoundButton compoundButton,
            boolean b) {

        presenter.setPlane(b);
    }

    @OnCheckedChanged(2131362170) public void onChangeCheckOthers(CompoundButton compoundButton,
            boolean b) {
        presenter.setOtherTransport(b);
    }

    @OnCheckedChanged(2131362177) public void onChangeCheckSharedCar(
            CompoundButton compoundButton, boolean b) {
        presenter.setSharedCar(b);
    }

    @OnCheckedChanged(2131362171) public void onChangeCheckOwnCar(CompoundButton compoundButton,
            boolean b) {
        presenter.setOwnCar(b);
    }

    @OnCheckedChanged(2131362167) public void onChangeCheckMusic(CompoundButton compoundButton,
            boolean b) {
        presenter.setMusicHobby(b);
    }

    @OnCheckedChanged(2131362179) public void onChangeCheckSport(CompoundButton compoundButton,
            boolean b) {
        presenter.setSportHobby(b);
    }

    @OnCheckedChanged(2131362153) public void onChangeCheckArt(CompoundButton compoundButton,
            boolean b) {
        presenter.setArtHobby(b);
    }

    @OnCheckedChanged(2131362164) public void onChangeCheckFestival(CompoundButton compoundButton,
            boolean b) {
        presenter.setFestivalHobby(b);
    }

    @OnCheckedChanged(2131362149) public void onChangeCheckAdventure(CompoundButton compoundButton,
            boolean b) {
        presenter.setAdventureHobby(b);
    }

    @OnCheckedChanged(2131362169) public void onChangeCheckOthersHobbiers(CompoundButton compoundButton,
                                                                                         boolean b) {
        presenter.setOtherHobby(b);
    }

    /**
     * Spinners get their items and listeners before refreshToolbar runs, and the family-members
     * field is reset to "0" here.
     */
    private void initViews() {
        initToolbar();
        initSpinners();
        setupFamilyMembersInput();
        refreshToolbar();
    }

    private void initSpinners() {
        setupTravelReasonSpinner();
        setupLaboralSituationSpinner();
        setupChildrenSpinner();
        setupVehicleSpinner();
    }

    /**
     * Each listener reads the value back from its spinner instead of from the item argument;
     * clearing a selection is ignored, so the presenter keeps the last value.
     */
    private SpinnerLayout.SelectionListener travelReasonListener =
            new SpinnerLayout.SelectionListener() {
                @Override public void onSelectionCleared() {
                }

                @Override public void onItemSelected(ListItem item) {

                    // Travel reason and vehicle are passed to the presenter as descriptions, while
                    // labor situation and children pass the item id.
                    presenter.setTravelReason(spinnerTravelReason.getItemSelected().getDescription());
                }
            };
    private SpinnerLayout.SelectionListener laboralSituationListener =
            new SpinnerLayout.SelectionListener() {
                @Override public void onSelectionCleared() {
                }

                @Override public void onItemSelected(ListItem item) {

                    presenter.setLaboralSituation(String.valueOf(spinnerLaboralSituation.getItemSelected().getId()));
                }
            };

    private SpinnerLayout.SelectionListener childrenListener = new SpinnerLayout.SelectionListener() {
        @Override public void onSelectionCleared() {
        }

        @Override public void onItemSelected(ListItem item) {

            presenter.setChildren(String.valueOf(spinnerChildren.getItemSelected().getId()));
        }
    };
    private SpinnerLayout.SelectionListener vehicleListener =
            new SpinnerLayout.SelectionListener() {
                @Override public void onSelectionCleared() {
                }

                @Override public void onItemSelected(ListItem item) {

                    presenter.setOwnVehicle(spinnerVehicle.getItemSelected().getDescription());
                }
            };

    /**
     * The listener is set before setupToolbar so the back and action callbacks reach this
     * activity.
     */
    private void initToolbar() {
        toolbar.setListener(this);
        toolbar.setTitle(2131952860);
        toolbar.setSubtitle(2131952589);
        setupToolbar(toolbar);
    }

    public void refreshToolbar() {
        toolbar.refresh();
    }

    /**
     * Pushes the starting "0" to the presenter by hand, and the text listener is attached only
     * afterwards, so that setText does not trigger onFamilyMembersChanged.
     */
    private void setupFamilyMembersInput() {
        editFamilyMembers.setText("0");
        presenter.setMembersFamily(editFamilyMembers.getText().toString());
        editFamilyMembers.hideError();
        editFamilyMembers.setTextChangedListener(sequence -> onFamilyMembersChanged(sequence));
    }

    /**
     * The changed text argument is ignored; the field is re-read, giving the presenter the whole
     * current value on every edit.
     */
    private void onFamilyMembersChanged(CharSequence s) {
        presenter.setMembersFamily(getFamilyMembersText());
    }

    private String getFamilyMembersText() {
        return editFamilyMembers.getText().toString();
    }
    /**
     * Only the family-members field has error display; the presenter decides when to show or clear
     * it.
     */
    @Override
    public void showFieldError() {
        editFamilyMembers.showError();
    }

    @Override
    public void clearFieldError() {
        editFamilyMembers.hideError();
    }

    /**
     * Text and code arrays are paired by index and sized by the text array, so the code array
     * needs at least as many entries or the loop throws ArrayIndexOutOfBoundsException. The code
     * string is passed as the first argument, which getId later returns.
     */
    private void setupChildrenSpinner() {
        String[] textValues = getResources().getStringArray(2130903044);
        String[] codeValues =
                getResources().getStringArray(2130903045);

        List<ListItem> items = new ArrayList<>(textValues.length);
        for (int i = 0; i < textValues.length; i++) {
            items.add(new SpinnerItemImpl(codeValues[i], textValues[i], codeValues[i]));
        }
        this.spinnerChildren.setLabelText(getString(2131952879));
        this.spinnerChildren.setItems(items);
        this.spinnerChildren.setListener(childrenListener);
    }

    /**
     * Built like the children spinner: the code value is passed first, so selectLaboralSituation
     * can compare the stored value against getId.
     */
    private void setupLaboralSituationSpinner() {
        String[] textValues = getResources().getStringArray(2130903046);
        String[] codeValues =
                getResources().getStringArray(2130903047);

        List<ListItem> items = new ArrayList<>(textValues.length);
        for (int i = 0; i < textValues.length; i++) {
            items.add(new SpinnerItemImpl(codeValues[i], textValues[i], codeValues[i]));
        }
        this.spinnerLaboralSituation.setLabelText(getString(2131952872));
        this.spinnerLaboralSituation.setItems(items);
        this.spinnerLaboralSituation.setListener(laboralSituationListener);
    }

    /**
     * Unlike the children and labor spinners, the first constructor argument is the position index
     * rather than the code; selectTravelReason therefore matches on getDescription, not on the id.
     */
    private void setupTravelReasonSpinner() {
        String[] textValues = getResources().getStringArray(2130903058);
        String[] codeValues =
                getResources().getStringArray(2130903055);

        List<ListItem> items = new ArrayList<>(textValues.length);
        for (int i = 0; i < textValues.length; i++) {
            items.add(new SpinnerItemImpl(String.valueOf(i), textValues[i], codeValues[i]));
        }
        this.spinnerTravelReason.setLabelText(getString(2131952920));
        this.spinnerTravelReason.setItems(items);
        this.spinnerTravelReason.setListener(travelReasonListener);
    }

    /**
     * Also uses the index as the first argument; selectVehicle finds entries by comparing against
     * the raw code array instead of the items.
     */
    private void setupVehicleSpinner() {
        String[] textValues = getResources().getStringArray(2130903049);
        String[] codeValues =
                getResources().getStringArray(2130903050);

        List<ListItem> items = new ArrayList<>(textValues.length);
        for (int i = 0; i < textValues.length; i++) {
            items.add(new SpinnerItemImpl(String.valueOf(i), textValues[i], codeValues[i]));
        }
        this.spinnerVehicle.setLabelText(getString(2131952909));
        this.spinnerVehicle.setItems(items);
        this.spinnerVehicle.setListener(vehicleListener);
    }

    /**
     * A successful save just closes the screen; there is no separate confirmation here.
     */
    @Override public void showSaveSuccess() {
        finish();
    }

    /**
     * Print some data regard to user information
     */
    @Override public void showUser(UserModel user) {

        // Each non-null field selects the matching spinner entry and then pushes the stored value
        // to the presenter, so saving without edits resubmits it unchanged. Family members and
        // children are primitives and are always applied.
        if (user.getTravelReason() != null) {
            selectTravelReason(user.getTravelReason());
            presenter.setTravelReason(user.getTravelReason());
        }

        if (user.getLaboralSituation() != null) {
            selectLaboralSituation(user.getLaboralSituation());
            presenter.setLaboralSituation(user.getLaboralSituation());
        }

        setFamilyMembers(user.getMembersFamily());
        setChildren(user.isChildren());

        if (user.getOwnvehicle() != null) {
            selectVehicle(user.getOwnvehicle());
            presenter.setOwnVehicle(user.getOwnvehicle());
        }
        if (user.getMeansTransport() != null) {
            checkTransports(user.getMeansTransport());
        }
        if (user.getHobbies() != null) {
            checkHobbies(user.getHobbies());
        }
        // Closes the four spinner popups after the selections made above.
        this.spinnerLaboralSituation.dismissPopup();
        this.spinnerChildren.dismissPopup();
        this.spinnerVehicle.dismissPopup();
        this.spinnerTravelReason.dismissPopup();
    }

    /**
     * Relies on the children list order: true selects position 0 and false selects position 1,
     * then the presenter receives that item's id, so the presenter gets a code, not the boolean.
     */
    private void setChildren(boolean haveChildren) {
        if (haveChildren) {
            spinnerChildren.setItemPositionSelected(0);
        } else {
            spinnerChildren.setItemPositionSelected(1);
        }
        presenter.setChildren(String.valueOf(spinnerChildren.getItemSelected().getId()));
    }

    /**
     * Updates the field and the presenter; the presenter is also set directly, besides any update
     * from the text-changed listener.
     */
    private void setFamilyMembers(int familyMembers) {
        editFamilyMembers.setText(String.valueOf(familyMembers));
        presenter.setMembersFamily(String.valueOf(familyMembers));
    }

    /**
     * Case-insensitive match against each item id. The loop does not stop at the first match, so
     * the last matching position wins; with no match the selection stays as it was.
     */
    private void selectLaboralSituation(String laboralSituation) {
        for (int i = 0; i < spinnerLaboralSituation.getAdapterLayout().getCount(); i++) {
            if (laboralSituation.equalsIgnoreCase(
                    String.valueOf(spinnerLaboralSituation.getAdapterLayout().getItem(i).getId()))) {
                spinnerLaboralSituation.setItemPositionSelected(i);
            }
        }
    }

    /**
     * Only the first three codes are compared; a stored value matching none of them leaves the
     * current vehicle selection unchanged.
     */
    private void selectVehicle(String vehicle) {
        String[] items = getResources().getStringArray(2130903050);
        if (vehicle.equalsIgnoreCase(items[0])) {
            spinnerVehicle.setItemPositionSelected(0);
        } else if (vehicle.equalsIgnoreCase(items[1])) {
            spinnerVehicle.setItemPositionSelected(1);
        } else if (vehicle.equalsIgnoreCase(items[2])) {
            spinnerVehicle.setItemPositionSelected(2);
        }
    }

    /**
     * Matches the stored reason against each item's description, ignoring case; as with labor
     * situation, the last match wins and no match changes nothing.
     */
    private void selectTravelReason(String travelReason) {
        for (int i = 0; i < spinnerTravelReason.getAdapterLayout().getCount(); i++) {
            if (travelReason.equalsIgnoreCase(
                    String.valueOf(spinnerTravelReason.getAdapterLayout().getItem(i).getDescription()))) {
                spinnerTravelReason.setItemPositionSelected(i);
            }
        }
    }

    /**
     * Only ticks boxes and never clears them, so a box already checked stays checked even when its
     * code is absent. Unknown codes are ignored, and a null id makes the switch throw
     * NullPointerException.
     */
    private void checkTransports(List<OtherTransportModelRequest> transports) {
        for (int i = 0; i < transports.size(); i++) {
            switch (transports.get(i).getId()) {
                case "FE":
                    checkTrain.setChecked(true);
                    break;

                case "AV":
                    checkPlane.setChecked(true);
                    break;

                case "CO":
                    checkOwnCar.setChecked(true);
                    break;

                case "CA":
                    checkSharedCar.setChecked(true);
                    break;

                case "O":
                    checkOthers.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Same scheme as checkTransports with its own code table; "CO" here ticks the sport box, while
     * in the transport list it means own car.
     */
    private void checkHobbies(List<HobbyModelRequest> hobbies) {
        for (int i = 0; i < hobbies.size(); i++) {
            switch (hobbies.get(i).getId()) {
                case "V":
                    checkTravel.setChecked(true);
                    break;

                case "M":
                    checkMusic.setChecked(true);
                    break;

                case "CO":
                    checkSport.setChecked(true);
                    break;

                case "AC":
                    checkArt.setChecked(true);
                    break;

                case "F":
                    checkFestival.setChecked(true);
                    break;

                case "A":
                    checkAdventure.setChecked(true);
                    break;

                case "O":
                    checkOtherHobbies.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Passes the arguments to the presenter in the same order; the presenter alone decides
     * validation and whether showSaveSuccess or showFieldError follows.
     */
    private void submitProfile(String travelReason, int laboralSituation, String familyMembers,
            int children, String ownVehicle, List<OtherTransportModelRequest> otherTransports,
            List<HobbyModelRequest> hobbies) {

        presenter.saveProfile(travelReason, laboralSituation, familyMembers, children, ownVehicle,
            otherTransports, hobbies);
    }

    /**
     * Adds one request per checked box, in the fixed order train, plane, own car, shared car,
     * others, each holding only its id. With plane and others checked the result is ["AV", "O"];
     * with none checked it is an empty list, never null.
     */
    private List<OtherTransportModelRequest> buildOtherTransports() {
        List<OtherTransportModelRequest> transports = new ArrayList<>();
        if (checkTrain.isChecked()) {
            OtherTransportModelRequest transport = new OtherTransportModelRequest();
            transport.setId("FE");
            transports.add(transport);
        }

        if (checkPlane.isChecked()) {
            OtherTransportModelRequest transport = new OtherTransportModelRequest();
            transport.setId("AV");
            transports.add(transport);
        }

        if (checkOwnCar.isChecked()) {
            OtherTransportModelRequest transport = new OtherTransportModelRequest();
            transport.setId("CO");
            transports.add(transport);
        }

        if (checkSharedCar.isChecked()) {
            OtherTransportModelRequest transport = new OtherTransportModelRequest();
            transport.setId("CA");
            transports.add(transport);
        }

        if (checkOthers.isChecked()) {
            OtherTransportModelRequest transport = new OtherTransportModelRequest();
            transport.setId("O");
            transports.add(transport);
        }

        return transports;
    }

    /**
     * Mirrors buildOtherTransports for hobbies, using the same codes that checkHobbies reads; for
     * example, travel and art checked give ["V", "AC"].
     */
    private List<HobbyModelRequest> buildHobbies() {
        List<HobbyModelRequest> hobbies = new ArrayList<>();
        if (checkTravel.isChecked()) {
            HobbyModelRequest hobby = new HobbyModelRequest();
            hobby.setId("V");
            hobbies.add(hobby);
        }

        if (checkMusic.isChecked()) {
            HobbyModelRequest hobby = new HobbyModelRequest();
            hobby.setId("M");
            hobbies.add(hobby);
        }

        if (checkSport.isChecked()) {
            HobbyModelRequest hobby = new HobbyModelRequest();
            hobby.setId("CO");
            hobbies.add(hobby);
        }

        if (checkArt.isChecked()) {
            HobbyModelRequest hobby = new HobbyModelRequest();
            hobby.setId("AC");
            hobbies.add(hobby);
        }

        if (checkFestival.isChecked()) {
            HobbyModelRequest hobby = new HobbyModelRequest();
            hobby.setId("F");
            hobbies.add(hobby);
        }

        if (checkAdventure.isChecked()) {
            HobbyModelRequest hobby = new HobbyModelRequest();
            hobby.setId("A");
            hobbies.add(hobby);
        }

        if (checkOtherHobbies.isChecked()) {
            HobbyModelRequest hobby = new HobbyModelRequest();
            hobby.setId("O");
            hobbies.add(hobby);
        }

        return hobbies;
    }
}
