/*
 * Lets the user edit their contact details (address, country, province, mobile number and email)
 * and then save them through the presenter. After the presenter gets this activity, it loads the
 * user, the countries and the phone prefixes and calls back showUser, showCountries and
 * showPhonePrefixes. Picking a country, or restoring the user's country, asks the presenter for
 * provinces, which come back through showProvinces. Each text watcher and spinner listener copies
 * its value into the presenter and then re-checks the save button. The button stays disabled while
 * the address fields still match the values captured in showUser; otherwise presenter.validateForm
 * decides.
 */
package com.daltetra.alsa.modules.userProfile.contactInformation.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hbb20.CountryCodePicker;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentWithRedBorder360;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import app.presentation.toolbar.AppToolbar3;
import app.presentation.toolbar.AppToolbar3.ToolbarListener;
import app.ui.list.ListItem;

import geography.Country;
import com.daltetra.alsa.modules.stations.domain.models.ProvinceModel;

import spinner.SpinnerItemImpl;

import utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ContactInformationActivity extends DetailsActivity implements ToolbarListener,ContactInformationView {

    /**
     * Stores the chosen country id in the presenter, requests that country's provinces and
     * re-checks the save button. It is attached in showCountries, after the items are set.
     */
    private final SpinnerLayout.SelectionListener countryListener = new SpinnerLayout.SelectionListener() {
        @Override
        public void onSelectionCleared() {

        }

        @Override
        public void onItemSelected(ListItem item) {
            presenter.setCountryId(String.valueOf(spinnerCountryContact.getItemSelected().getId()));
            presenter.loadProvinces(String.valueOf(spinnerCountryContact.getItemSelected().getId()));
            notifyInputChanged();
        }
    };

    /**
     * Stores the chosen province id in the presenter and re-checks the save button. It is attached
     * in showProvinces each time the province list is rebuilt.
     */
    private final SpinnerLayout.SelectionListener provinceListener = new SpinnerLayout.SelectionListener() {
        @Override
        public void onSelectionCleared() {

        }

        @Override
        public void onItemSelected(ListItem item) {
            presenter.setProvinceId(String.valueOf(spinnerProvince.getItemSelected().getId()));
            notifyInputChanged();
        }
    };
    AppToolbar3 toolbar;
    @BindView(R.id.textView_profile_contact_label_email)
    AppCompatTextView labelEmail;
    @BindView(R.id.textView_profile_contact_label_phone)
    AppCompatTextView labelMobilePhone;
    @BindView(R.id.textView_profile_contact_label_postal_code)
    AppCompatTextView labelPostalCode;
    @BindView(R.id.input_profile_contact_country)
    SpinnerLayout spinnerCountryContact;
    @BindView(R.id.input_profile_contact_province)
    SpinnerLayout spinnerProvince;
    @BindView(R.id.input_profile_contact_location)
    AppCompatEditText inputLocation;

    @BindView(R.id.input_profile_contact_road_name)
    AppCompatEditText inputRoadName;
    @BindView(R.id.input_profile_contact_number)
    AppCompatEditText inputNumber;
    @BindView(R.id.input_profile_contact_floor_apartment)
    AppCompatEditText inputFloorAndLetter;
    @BindView(R.id.input_profile_contact_postal_code)
    AppCompatEditText inputPostalCode;
    @BindView(R.id.input_profile_contact_cell_phone)
    AppCompatEditText inputMobilePhone;
    @BindView(R.id.spinner_phone_prefix)
    CountryCodePicker spinnerPhonePrefix;
    @BindView(R.id.input_profile_contact_email)
    AppCompatEditText inputEmail;
    @BindView(R.id.textView_bar_opinions_survey_button)
    TransparentWithRedBorder360 buttonSaveContact;

    ContactInformationPresenter presenter;
    /**
     * True only while showUser fills the inputs, so the setText calls there do not re-evaluate the
     * save button.
     */
    private boolean isFillingFields = false;

    /**
     * Address snapshot taken in storeSavedValues, with nulls turned into empty strings so they
     * compare equal to empty inputs. updateSaveButtonState compares the form against these values.
     */
    private String savedLocation = "";
    private String savedStreetName = "";
    private String savedNumber = "";
    private String savedFloor = "";
    private String savedPostalCode = "";

    /**
     * Also used as fallbacks by getCountryId and getProvinceId while a spinner has no usable
     * selection.
     */
    private String savedCountry = "";
    private String savedProvince = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity before initViews runs, so callbacks such as showUser
        // rely on views bound by the base class rather than on the listeners set up below.
        presenter.updateModel(this);
        initViews();
    }

    private void onEmailClick(View view) {
        navigateToEmailEdit();
    }


    /**
     * Only updates the presenter; a prefix change does not call notifyInputChanged, so the save
     * button state is left as it was.
     */
    private void onPhonePrefixChanged() {
        presenter.setPhonePrefix(spinnerPhonePrefix.getSelectedCountryCode());
    }

    private void onMobilePhoneChanged() {
        presenter.setMobileNumber(getMobilePhoneText());
    }

    private void onMobilePhoneClick(View view) {
        navigateToMobileEdit();
    }


    private void onLocationChanged() {
        presenter.setLocation(getLocationText());
    }



    private void onRoadNameChanged() {
        presenter.setStreetName(getRoadNameText());
    }

    private void onNumberChanged() {
        presenter.setNumber(getNumberText());
    }

    private void onFloorChanged() {
        presenter.setFloor(getFloorText());
    }
    private void onPostalCodeChanged() {
        presenter.setPostalCode(getPostalCodeText());
    }

    private void onSaveClick(View view) {
        saveContact();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return 2131558440;
    }

    @Override
    public void enableSaveButton() {
        buttonSaveContact.setEnabled(true);
    }

    @Override
    public void disableSaveButton() {
        buttonSaveContact.setEnabled(false);
    }

    /**
     * Rebuilds the province spinner, using each province's id as the item id and its name as the
     * label.
     */
    @Override
    public void showProvinces(List<ProvinceModel> provinces) {
        List<ListItem> provincesItems = new ArrayList<>();

        for (ProvinceModel province : provinces) {
            provincesItems.add(new SpinnerItemImpl(String.valueOf(province.getId()), province.getName(), null));
        }

        spinnerProvince.setItems(provincesItems);
        // The listener is attached after setItems, so a province list load does not report a
        // selection made by a user.
        spinnerProvince.setListener(provinceListener);

        // This runs on every province load; the stored province is only restored for the user's own country,
        // otherwise the presenter's province is cleared.
        if ( presenter.getUser() != null && presenter.getUser().getProvince() != null
                && equalsNullSafe(presenter.getUser().getCountry(), getCountryId())) {
            selectProvinceById(presenter.getUser().getProvince());
            presenter.setProvinceId(presenter.getUser().getProvince());
        } else {
            presenter.setProvinceId("");
        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showPhonePrefixes(ArrayList<String> phonePrefixes) {
        // The list is passed as comma-separated text.
        spinnerPhonePrefix.setCustomMasterCountries(TextUtils.join(",", phonePrefixes));
    }

    @Override
    public void showUser(UserModel user) {
        // Each setText below fires its watcher, which still copies the value into the presenter.
        // Only the save button update is skipped while this flag is true.
        isFillingFields = true;

        inputLocation.setText(user.getLocation());
        inputRoadName.setText(user.getStreetName());
        inputNumber.setText(user.getNumber());
        inputFloorAndLetter.setText(user.getFloor());
        inputPostalCode.setText(user.getPostalCode());
        // Splits a "+prefix-number" value so the prefix goes to the code picker and only the local
        // number goes into the input.
        fillMobilePhone(user.getMobileNumber());
        inputEmail.setText(user.getEmail());

        // Guardar valores iniciales para comparar después
        storeSavedValues(user);

        isFillingFields = false;

        // Deshabilitar el botón hasta que haya cambios
        disableSaveButton();
    }

    @Override
    public void showCountries(List<Country> countries) {

        List<ListItem> countriesItems = new ArrayList<>();

        for (Country country : countries) {
            countriesItems.add(new SpinnerItemImpl(String.valueOf(country.getId()), country.getName(), country.getCode()));
        }

        // The province spinner starts disabled in initProvinceSpinner and is opened up here, once
        // there are countries to pick from.
        if (spinnerProvince != null) {
            spinnerProvince.setFocusable(true);
            spinnerProvince.setFocusableInTouchMode(true);
            spinnerProvince.setEnabled(true);
            spinnerProvince.setClickable(true);
        }

        // Any open country popup is closed before its items are replaced.
        spinnerCountryContact.dismissPopup();
        spinnerCountryContact.setItems(countriesItems);
        spinnerCountryContact.setListener(countryListener);

        // Restores the user's stored country. selectCountryById also requests that country's
        // provinces, and their arrival restores the stored province in showProvinces.
        if (presenter.getUser() != null && presenter.getUser().getCountry() != null) {
            selectCountryById(presenter.getUser().getCountry());
            presenter.setCountryId(presenter.getUser().getCountry());
        }

    }


    public void saveContact() {
        try {
            // Country and province ids come from the spinners, the text fields from the inputs,
            // and the mobile number from the presenter in its "+prefix-number" form. If this
            // throws IndexOutOfBoundsException, the save is repeated with province id "0".
            saveContactData(String.valueOf(spinnerCountryContact.getItemSelected().getId()), String.valueOf(spinnerProvince.getItemSelected().getId()), inputLocation.getText().toString(), inputRoadName.getText().toString(), inputNumber.getText().toString(), inputFloorAndLetter.getText().toString(), inputPostalCode.getText().toString(), presenter.buildFullMobileNumber(), inputEmail.getText().toString());
        } catch (IndexOutOfBoundsException exception) {
            saveContactData(String.valueOf(spinnerCountryContact.getItemSelected().getId()), "0", inputLocation.getText().toString(), inputRoadName.getText().toString(), inputNumber.getText().toString(), inputFloorAndLetter.getText().toString(), inputPostalCode.getText().toString(), presenter.buildFullMobileNumber(), inputEmail.getText().toString());
        }
    }

    private void navigateToEmailEdit() {
        navigator.openEmailEdit(this);
    }

    private void navigateToMobileEdit() {
        navigator.openMobileEdit(this);
    }

    /**
     * Maps null to "" so the saved snapshot compares equal to empty text fields.
     */
    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Compares ids ignoring case and does not stop at a match, so every matching item is selected
     * in turn and each match issues its own province load.
     */
    private void selectCountryById(String countryId) {
        for (int i = 0; i < spinnerCountryContact.getAdapterLayout().getCount(); i++) {
            if (countryId.equalsIgnoreCase(String.valueOf(spinnerCountryContact.getAdapterLayout().getItem(i).getId()))) {
                spinnerCountryContact.setItemPositionSelected(i);
                presenter.loadProvinces(String.valueOf(spinnerCountryContact.getItemSelected().getId()));
            }
        }
    }

    /**
     * Same scan as selectCountryById, but no load is issued; the last matching item ends up
     * selected.
     */
    private void selectProvinceById(String provinceId) {
        for (int i = 0; i < spinnerProvince.getAdapterLayout().getCount(); i++) {
            if (provinceId.equalsIgnoreCase(String.valueOf(spinnerProvince.getAdapterLayout().getItem(i).getId()))) {
                spinnerProvince.setItemPositionSelected(i);
            }
        }
    }

    private void fillMobilePhone(String mobilePhone) {
        // Example: "+34-600111222" gives prefix "34", so the picker is set to code 34 and the
        // input shows "600111222". A value without "+" or "-" goes into the input unchanged. Text
        // between "+" and "-" that is not an integer makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        if (mobilePhone != null && mobilePhone.length() > 1 && mobilePhone.startsWith("+") && mobilePhone.contains("-")) {
            // Obtener el prefijo numerico despues del +
            String prefix = mobilePhone.substring(1, mobilePhone.indexOf("-"));

            // Pasar el prefijo a entero
            int finalPrefix = Integer.parseInt(prefix);
            spinnerPhonePrefix.setCountryForPhoneCode(finalPrefix);

            // El numero es todo lo que hay despues del -
            String number = mobilePhone.substring(mobilePhone.indexOf("-") + 1);

            // Mostrarlo en el input
            inputMobilePhone.setText(number);
        } else {
            inputMobilePhone.setText(mobilePhone);
        }
    }

    private void bindInputListeners() {
        // The asterisk marks required fields. Email, mobile and postal code here, plus the country
        // in initCountrySpinner, are the fields validateForm requires.
        labelEmail.setText(getString(2131953388) + "*");
        labelMobilePhone.setText(getString(2131953342) + "*");
        labelPostalCode.setText(getString(2131952887) + "*");

        addInputWatcher(inputEmail, this::onEmailChanged);
        // Tapping the email field opens a separate email editing screen; the watcher still reacts
        // to text set by showUser.
        inputEmail.setOnClickListener(this::onEmailClick);

        //prefijos
        spinnerPhonePrefix.setCountryPreference("ES");
        spinnerPhonePrefix.setOnCountryChangeListener(this::onPhonePrefixChanged);

        addInputWatcher(inputMobilePhone, this::onMobilePhoneChanged);
        FormatUtils.setupInput(inputMobilePhone);
        // Tapping the mobile field opens a separate mobile editing screen.
        inputMobilePhone.setOnClickListener(this::onMobilePhoneClick);

        // Escuchar los cambios en los distintos inputs con TextWatcher, lanzado una actualización de presenter cuando hay cambios
        addInputWatcher(inputLocation, this::onLocationChanged);
        FormatUtils.setupInput(inputLocation);

        addInputWatcher(inputRoadName, this::onRoadNameChanged);
        FormatUtils.setupInput(inputRoadName);

        addInputWatcher(inputNumber, this::onNumberChanged);
        FormatUtils.setupInput(inputNumber);

        addInputWatcher(inputFloorAndLetter, this::onFloorChanged);
        FormatUtils.setupInput(inputFloorAndLetter);

        addInputWatcher(inputPostalCode, this::onPostalCodeChanged);
        FormatUtils.setupInput(inputPostalCode);

    }

    /**
     * The button starts disabled and is only enabled through validateForm after the address
     * differs from the saved values.
     */
    private void bindSaveButton() {
        buttonSaveContact.setOnClickListener(this::onSaveClick);
        disableSaveButton();
    }

    private void setupToolbar() {
        toolbar.setToolbarListener(this);
        toolbar.setTitle(getString(2131951909));
        setupToolbar(toolbar);
    }

    /**
     * The toolbar comes first, then the spinners, the input watchers and finally the save button,
     * which ends up disabled.
     */
    private void initViews() {
        setupToolbar();
        initSpinners();
        bindInputListeners();
        bindSaveButton();
    }


    private void initCountrySpinner() {
        spinnerCountryContact.setItemPositionSelected(0);
        spinnerCountryContact.setLabelText(getString(2131952881) + "*");
        spinnerCountryContact.setLabelTextAppearance(2132017798);
    }

    /**
     * Disabled and not focusable until showCountries enables it, so no province can be picked
     * before any country exists.
     */
    private void initProvinceSpinner() {
        spinnerProvince.setFocusable(false);
        spinnerProvince.setFocusableInTouchMode(false);
        spinnerProvince.setEnabled(false);
        spinnerProvince.setClickable(false);

        spinnerProvince.setItemPositionSelected(0);
        spinnerProvince.setLabelText(getString(2131952888));
        spinnerProvince.setLabelTextAppearance(2132017798);
    }

    private void initSpinners() {
        initCountrySpinner();
        initProvinceSpinner();
    }


    private void onEmailChanged() {
        presenter.setEmail(getEmailText());
    }



    /**
     * Forwards the form values unchanged to the presenter, which ignores the call if no user has
     * been loaded.
     */
    private void saveContactData(String countryId, String provinceId, String location, String streetName, String number, String floor, String postalCode, String mobileNumber, String email) {
        presenter.saveContact(countryId, provinceId, location, streetName, number, floor, postalCode, mobileNumber, email);
    }

    private void addInputWatcher(AppCompatEditText input, Runnable onChange) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No-op
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No-op
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The presenter setter runs before notifyInputChanged, so validateForm already
                // sees the new value.
                onChange.run();
                notifyInputChanged();
            }
        });
    }


    /**
     * Two nulls count as equal and one null as unequal; otherwise the characters are compared,
     * case-sensitively.
     */
    private boolean equalsNullSafe(String a, String b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.contentEquals(b);
    }


    private void storeSavedValues(UserModel user) {
        savedLocation = nullToEmpty(user.getLocation());
        savedStreetName = nullToEmpty(user.getStreetName());
        savedNumber = nullToEmpty(user.getNumber());
        savedFloor = nullToEmpty(user.getFloor());
        savedPostalCode = nullToEmpty(user.getPostalCode());
        savedCountry = nullToEmpty(user.getCountry());
        savedProvince = nullToEmpty(user.getProvince());
    }


    private void notifyInputChanged() {
        updateSaveButtonState();
    }

    private void updateSaveButtonState() {
        // Skipped while showUser fills the fields, because the snapshot is not yet stored and the
        // button is disabled at the end of showUser anyway.
        if (isFillingFields) return;

        // Only the five address fields and the two spinner ids are compared. Email and mobile
        // edits alone count as unchanged and keep the button disabled.
        boolean unchanged = equalsNullSafe(savedLocation, getLocationText())
                && equalsNullSafe(savedStreetName, getRoadNameText())
                && equalsNullSafe(savedNumber, getNumberText())
                && equalsNullSafe(savedFloor, getFloorText())
                && equalsNullSafe(savedPostalCode, getPostalCodeText())
                && equalsNullSafe(savedCountry, getCountryId())
                && equalsNullSafe(savedProvince, getProvinceId());

        if (unchanged) {
            // Si no ha cambiado nada -> deshabilitado
            disableSaveButton();
        } else {
            // Si ha cambiado algo -> ejecuta tu lógica de validación
            presenter.validateForm();
        }
    }

    private String getLocationText() {
        // Objects.requireNonNull throws NullPointerException if the field returns no Editable; the
        // same applies to the getters below.
        return Objects.requireNonNull(inputLocation.getText()).toString();
    }

    private String getRoadNameText() {
        return Objects.requireNonNull(inputRoadName.getText()).toString();
    }

    private String getNumberText() {
        return Objects.requireNonNull(inputNumber.getText()).toString();
    }

    private String getFloorText() {
        return Objects.requireNonNull(inputFloorAndLetter.getText()).toString();
    }

    private String getPostalCodeText() {
        return Objects.requireNonNull(inputPostalCode.getText()).toString();
    }

    private String getMobilePhoneText() {
        return Objects.requireNonNull(inputMobilePhone.getText()).toString();
    }

    private String getEmailText() {
        return Objects.requireNonNull(inputEmail.getText()).toString();
    }

    private String getCountryId() {
        // Returns the selected id only when the spinner has items and a selected position other
        // than -1. Example: before the countries load, the count is 0, so savedCountry is returned
        // and the country counts as unchanged.
        if (spinnerCountryContact != null
                && spinnerCountryContact.getAdapterLayout() != null
                && spinnerCountryContact.getAdapterLayout().getCount() > 0
                && spinnerCountryContact.getItemSelected() != null
                && spinnerCountryContact.getAdapterLayout().selectedPosition != -1) {
            return String.valueOf(spinnerCountryContact.getItemSelected().getId());
        }
        return savedCountry;
    }

    /**
     * Same rules as getCountryId, falling back to savedProvince while no province is selected.
     */
    private String getProvinceId() {
        if (spinnerProvince != null
                && spinnerProvince.getAdapterLayout() != null
                && spinnerProvince.getAdapterLayout().getCount() > 0
                && spinnerProvince.getItemSelected() != null
                && spinnerProvince.getAdapterLayout().selectedPosition != -1) {
            return String.valueOf(spinnerProvince.getItemSelected().getId());
        }
        return savedProvince;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen event each time the activity resumes, not only on first creation.
        logCustomEvent("Datos de contacto", "ClubViajes", "Mi perfil - Datos personales");
    }

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ContactInformationActivity.class);
    }

}
