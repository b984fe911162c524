/*
 * Runs a form for adding or editing one passenger: name, surname, a document-type spinner and a
 * document number. onCreate checks for a passenger extra. With one, it builds the avatar, a
 * horizontal frequent-passenger list, a discounts list and a more-options toggle, then asks the
 * presenter for the booking; without one, it hides those parts and seeds a default adult
 * passenger. Every text, focus and spinner change is forwarded to the presenter, which answers
 * through the SinglePassengerView methods; many of those only flip one widget's visibility, error
 * or placeholder. selectedPassenger, loadedFromBooking and notAcumulativeShown carry state between
 * these callbacks, and showPassenger hands the result back to the caller.
 */
package com.daltetra.alsa.modules.passengers.presentation.single;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DorreFenActivity;
import com.daltetra.alsa.app.presentation.widgets.avatar.ToolbarAvatarLevelView;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;
import com.daltetra.alsa.modules.passengers.presentation.single.views.NewPassengerAvatarView;

import app.format.StringUtils;
import utils.FormatUtils;
import app.presentation.toolbar.ToolbarWidget;
import adapters.VisitableAdapter;
import app.ui.list.ListItem;
import discounts.LargeFamiliesCardView;
import passenger.item.PassengerFormData;
import passenger.item.PassengerItem;
import passenger.item.PassengerViewModel;
import ui.rotation.RotationControl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves three listener roles at once: presenter callbacks through SinglePassengerView, the
 * toolbar's action button through getButtonLabel and onClickDorreFenButton, and spinner picks
 * through onItemSelected.
 */
public class SinglePassengersActivity extends DorreFenActivity implements SinglePassengerView, ToolbarWidget.ToolbarListener, SpinnerLayout.SelectionListener {

    @BindView(R.id.input_name)
    EditLayout inputName;
    @BindView(R.id.input_surname)
    EditLayout inputSurname;
    @BindView(R.id.spinnerTypeIdentity)
    SpinnerLayout spinnerTypeIdentity;
    @BindView(R.id.input_numIdentity)
    EditLayout inputNumIdentity;
    @BindView(R.id.spinnerMoreOptions)
    View spinnerMoreOptions;
    @BindView(R.id.viewArrowMoreOptions)
    View viewArrowMoreOptions;
    @BindView(R.id.notAcumulativeEmpty)
    LinearLayout notAcumulativeEmpty;
    @BindView(R.id.recyclerObreNix)
    RecyclerView recyclerObreNix;
    @BindView(R.id.recyclerDiscounts)
    RecyclerView recyclerDiscounts;
    @BindView(R.id.layoutAdvertisementNie)
    LinearLayout layoutAdvertisementNie;
    @BindView(R.id.viewMoreOptions)
    View viewMoreOptions;
    @BindView(R.id.viewSavePassenger)
    View viewSavePassenger;
    @BindView(R.id.switchSavePassenger)
    SwitchCompat switchSavePassenger;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.wrapperFrecuencyPassengers)
    View wrapperFrecuencyPassengers;
    @BindView(R.id.loginBannerView)
    ConstraintLayout loginBannerView;
    @BindView(R.id.textMainPassenger)
    AppCompatTextView textMainPassenger;

    /**
     * onCreate calls presenter right after super.onCreate, so it has to be non-null by then; the
     * two adapters, toolbar, viewAnimation and both dialogs are likewise used without null checks.
     */
    SinglePassengerPresenter presenter;
    VisitableAdapter adapterPassengerFrecuency;
    VisitableAdapter adapterDiscounts;
    ToolbarWidget toolbar;
    LinearLayoutManager discountsLayoutManager;
    LinearLayoutManager obreNixLayoutManager;
    RotationControl viewAnimation;
    public OneButtonDialog dialog;
    TwoButtonDialog confirmationRedButtonDialog;

    /**
     * Holds the frequent passenger last applied by showFrequentFlyer; null means a fresh entry.
     * Its isVisible flag decides whether fields unlock and whether isDataValid can pass.
     * finishScreen and onConfirmSavePassenger dereference it unchecked, so they need a selection.
     */
    private PassengerViewModel selectedPassenger = null;
    /**
     * Set only by setConfirmEnabled; when true, showFrequentFlyer shows the passport placeholder
     * and drops passport numbers instead of copying them.
     */
    private boolean loadedFromBooking = false;
    /**
     * Becomes true in navigateNext and is never reset here; from then on,
     * toggleDiscountsVisibility shows and hides notAcumulativeEmpty together with the discounts
     * list.
     */
    private boolean notAcumulativeShown = false;
    /**
     * Looked up on both onCreate paths, so showProgressBar, showRetry and showInfoMessage may use
     * it afterwards. avatarView and avatarBadgeView are set only on the existing-passenger path,
     * which is why they are null-checked.
     */
    private LinearLayout avatarWrapper;
    private NewPassengerAvatarView avatarView;
    private View avatarBadgeView;

    /**
     * Carries no extras, so onCreate takes the new-passenger path and shouldCloseOnExit yields
     * false.
     */
    public static Intent createIntent(Context context){
        return new Intent(context,SinglePassengersActivity.class);
    }

    @Override
    protected int getResumeContentLayoutId() {
        return R.layout.activity_single_passengers;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showBookingSummary(SummaryBookingModel booking) {
       showSummary(booking);
    }

    @Override
    public void showPassenger(PassengerModel passenger) {
        // Uses the same "key_bundle_passenger" key that getPassengerFromIntent reads, so the
        // caller gets the passenger back under the key it sent it with.
        Intent intent = new Intent();
        intent.putExtra("key_bundle_passenger", passenger);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnCheckedChanged(R.id.switchSavePassenger)
    void onCheckedSavePassenger(final boolean checked) {
        // CompoundButton listeners also fire on programmatic setChecked when the state really
        // changes, so onConfirmNoSave and showCancelled reach this method too.
        presenter.onSelectionToggled(checked);
    }

    @Override
    public void showPassengers(List<LargeFamiliesCardView> passengerList) {
        // Wrapping the list in a new ArrayList hands the adapter its own list instead of the
        // presenter's.
        adapterDiscounts.setItems(new ArrayList<>(passengerList));
    }

    public void setUppercaseIdentityInput() {
        // setFilters replaces any existing filters; initIdentityListeners later adds a caps filter
        // again through addAllCapsFilter.
        inputNumIdentity.getEditText().setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }
    @Override
    public void showToast(String content) {
        // Shows the one-button dialog rather than a Toast, and makes it non-dismissible. That flag
        // stays set for later uses such as goBack.
        dialog.setBodyText(content);
        dialog.setDismissible(false);
        dialog.show();
    }

    @Override
    public void showTermsAccepted() {
        spinnerTypeIdentity.setPlaceholderText(R.string.x19_ccb_select_option_passport);
    }
    @Override
    public void finishScreen() {
        // Builds the confirmation dialog again on every call and rebinds both buttons. Accept
        // passes the selected person to the presenter; cancel turns the save switch back on. The
        // body text reads selectedPassenger's name, so this needs a selection.
        confirmationRedButtonDialog.setTitleText(getString(R.string.x19_are_you_sure));
        String message = getString(R.string.x01_want_save_passenger, selectedPassenger.getPersonName())
                + "\n\n" + getString(R.string.x20_cant_be_edited);
        confirmationRedButtonDialog.setBodyText(message);
        confirmationRedButtonDialog.getAcceptButton().setText(getString(R.string.x19_yes_save));
        confirmationRedButtonDialog.getCancelButton().setText(getString(R.string.x19_no_save));
        confirmationRedButtonDialog.setDismissible(false);
        confirmationRedButtonDialog.getAcceptButton().setOnClickListener(this::onConfirmSavePassenger);
        confirmationRedButtonDialog.getCancelButton().setOnClickListener(this::onConfirmNoSave);
        confirmationRedButtonDialog.show();

    }

    @Override
    public void showUser(UserModel user) {
        // Builds a new avatar view for each user update and installs it as the toolbar's custom
        // view.
        ToolbarAvatarLevelView toolbarAvatarLevelView = new ToolbarAvatarLevelView(this);
        toolbarAvatarLevelView.setJalraVikUserOnlyBalance(user);
        toolbar.setCustomView(toolbarAvatarLevelView);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void reloadPassengers(){
        adapterPassengerFrecuency.notifyDataSetChanged();
    }

    @Override
    public void showInfoMessage(String totalDaysTravel) {
        // Returns early only when the save row is not visible and the avatar wrapper is not GONE.
        // For example, on the new-passenger path the wrapper is GONE, so the toast always shows.
        if (viewSavePassenger.getVisibility() != View.VISIBLE && avatarWrapper.getVisibility() != View.GONE)
            return;
        Toast.makeText(this, getString(R.string.x12_exist_in_travel, totalDaysTravel), Toast.LENGTH_LONG).show();
    }

    @Override
    public void setSaveEnabled(Boolean saved) {
        // With the bottom sheet open, it first navigates back and finishes only if saved is true,
        // so a false leaves the screen open. Without the sheet, it finishes regardless of saved.
        if(isBottomSheetVisible()){
            navigator.navigateBack(this);
            if(saved)
                finish();
        }else
            finish();

    }
    @Override
    public void goBack() {
        // Leaves the dialog's dismissible flag as last set, for example false after showToast.
        dialog.setBodyText(getString(R.string.x16_no_loyalty_card_saved));
        dialog.show();
    }


    @Override
    public void navigateNext() {
        notAcumulativeShown = true;
    }

    @Override
    public void showDiscounts(List<PassengerViewModel> passengerList) {
        adapterPassengerFrecuency.setItems(new ArrayList<>(passengerList));
    }

    @Override
    public void showDetails() {
        inputNumIdentity.hideError();
    }

    @Override
    public void showDatePicker() {
        viewMoreOptions.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage() {
        inputName.hideError();

    }

    @Override
    public void showTitle(String title) {
        // Locks the form to a given document number. It hides the frequent list and the spinner,
        // forces spinner position 2 of the identity_type array, disables continue, and hides the
        // save row through updateTotal.
        dismissDialog();
        wrapperFrecuencyPassengers.setVisibility(View.GONE);
        inputNumIdentity.setInputText(title);
        inputNumIdentity.disable();
        spinnerTypeIdentity.setVisibility(View.GONE);
        spinnerTypeIdentity.setItemPositionSelected(2);
        presenter.setContinueEnabled(false);
        updateTotal();

    }

    @Override
    public void onSelectionCleared() {
        //nothing - not interested
    }

    @Override
    public void showSummary() {
        layoutAdvertisementNie.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        inputName.showError();
    }

    @Override
    public void onClose() {
        if(presenter.isPromoSummary()){
            navigator.navigateToSummary(this);
        }
        finish();
    }

    /**
     * Disables the avatar and hides its badge with INVISIBLE, which keeps its layout space;
     * hideDiscounts reverses both.
     */
    @Override
    public void showSwitch() {
        if (this.avatarView != null) {
            this.avatarView.setEnabled(false);
        }
        if (this.avatarBadgeView != null) {
            this.avatarBadgeView.setVisibility(View.INVISIBLE);
        }
    }

    /*=========OnClick Listeners========*/
    @OnClick(R.id.loginBannerView) void onClickLoginBannerView() {
        navigator.navigateToLogin(this);
    }

    /**
     * A click resets the form only while a selected passenger is visible; with no selection, or a
     * locked one, it does nothing.
     */
    private void onAvatarWrapperClick(View v) {
        if (selectedPassenger != null && selectedPassenger.isVisible()) {
            presenter.resetForm();
        }
    }

    private void onMoreOptionsClick(View v){
        // Dismisses the spinner popup so it doesn't overlap the list being revealed. The scroll is
        // posted so it runs after layout has measured the newly visible list, and the popup is
        // dismissed again after scrolling.
        logEvent("interaction", analytics.buildInteractionBundle("Familia numerosa", "Undefined", "Button"));
        spinnerTypeIdentity.getListPopupWindow().dismiss();
        viewAnimation.toggle();
        toggleDiscountsVisibility();
        nestedScrollView.post(this::scrollDownAndDismissSpinner);
    }

    private void scrollDownAndDismissSpinner() {
        nestedScrollView.fullScroll(View.FOCUS_DOWN);
        spinnerTypeIdentity.getListPopupWindow().dismiss();
    }

    /**
     * Forwards on both gaining and losing focus, because hasFocus is ignored.
     */
    private void onIdentityFocusChanged(boolean hasFocus) {
        presenter.onDocumentChanged(getIdentityNumber());
    }

    private void onIdentityTextChanged(CharSequence text) {
        // Setting text on a locked passenger fires this listener too, so the input is disabled
        // again here to keep a non-visible passenger's number read-only.
        presenter.onDocumentChanged(getIdentityNumber());
        if (selectedPassenger != null && !selectedPassenger.isVisible()) {
            inputNumIdentity.disable();
        }
    }

    private void onIdentityFocusLost() {
        presenter.refreshDocumentValidation();
    }

    private void onNameTextChanged(CharSequence text) {
        presenter.onNameChanged(getName());
    }

    private void onSurnameTextChanged(CharSequence text) {
        presenter.onSurnameChanged(getSurname());
    }

    private void onConfirmNoSave(View v){
        // If the switch was off, this fires onCheckedSavePassenger with true before the dialog
        // hides.
        switchSavePassenger.setChecked(true);
        confirmationRedButtonDialog.hide();

    }
    private void onConfirmSavePassenger(View v){
        presenter.setPerson(selectedPassenger.getPassenger().getPersonModel());
        confirmationRedButtonDialog.hide();
    }
    @Override
    public void onItemSelected(ListItem item) {
        // Matching is by exact title against the localized NIE and passport strings. Any other
        // title, including the first array entry, is treated as NIF, so the array items and these
        // strings must match word for word.
        spinnerTypeIdentity.getListPopupWindow().dismiss();
        if (item.getTitle().equals(getText(R.string.x19_ccb_select_option_nie).toString())) {
            presenter.onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity.NIE);
        } else if (item.getTitle().equals(getText(R.string.x19_ccb_select_option_passport).toString())) {
            presenter.onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT);
        } else {
            presenter.onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity.NIF);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // updateModel runs before any other presenter call. The back handler is registered next so
        // onClose covers every back press. The intent decides the path, and setFromSummary is
        // applied last on both paths.
        super.onCreate(savedInstanceState);
        presenter.updateModel(this);
        initBackHandler();

        PassengerModel passenger = getPassengerFromIntent();
        if (passenger != null) {
            initExistingPassengerScreen(passenger);
            presenter.setPassenger(passenger);
            presenter.requestBooking();
        } else {
            initNewPassengerScreen();
            TypePassengerModel typePassengerModel = new TypePassengerModel(3, 1, true,
                    getString(R.string.x19_adult), 26, 59, true);
            // The default passenger gets id 0 and no person, with the adult type built just above.
            presenter.setPassenger(new PassengerModel(0, typePassengerModel, null));
        }
        presenter.setFromSummary(shouldCloseOnExit());
    }
    private PassengerModel getPassengerFromIntent() {
        return (PassengerModel) getIntent().getSerializableExtra("key_bundle_passenger");
    }
    /**
     * Several view callbacks are reused here only for their visibility side effects.
     * showDeleteConfirm hides the more-options view, updateTotal hides the save row, dismissDialog
     * hides the login banner and showPrices hides the bottom sheet. The recyclers get no adapters
     * on this path.
     */
    private void initNewPassengerScreen() {
        String title = getString(R.string.x19_add_passenger);
        initToolbar(title);
        setUppercaseIdentityInput();
        hideAvatarWrapper();
        hideObreNix();
        initIdentitySpinner();
        resetIdentityType();
        showDeleteConfirm();
        updateTotal();
        initListeners();
        dismissDialog();
        showEmptyState();
        showPrices();
        showMainPassengerLabel(null);
    }
    /**
     * Uses the same title as the new-passenger path; only this path wires the avatar, both
     * recyclers and the more-options toggle.
     */
    private void initExistingPassengerScreen(PassengerModel passenger) {
        String title = getString(R.string.x19_add_passenger);
        initToolbar(title);
        setUppercaseIdentityInput();
        initAvatarViews();
        initObreNixRecycler();
        initDiscountsRecycler();
        initIdentitySpinner();
        initMoreOptions();
        initListeners();
        showMainPassengerLabel(passenger);
    }
    private void hideAvatarWrapper() {
        avatarWrapper = findViewById(R.id.avatarWrapper);
        avatarWrapper.setVisibility(View.GONE);
    }
    private void hideObreNix() {
        recyclerObreNix.setVisibility(View.GONE);
    }
    private void initAvatarViews() {
        avatarWrapper = findViewById(R.id.avatarWrapper);
        avatarView = avatarWrapper.findViewById(R.id.avatarView);
        avatarBadgeView = avatarWrapper.findViewById(R.id.avatarBadgeView);
        avatarWrapper.setOnClickListener(this::onAvatarWrapperClick);
    }
    private void initMoreOptions() {
        // The discounts list starts GONE, so the first toggle reveals it; the arrow rotates over
        // 200 ms.
        viewAnimation.setDuration(200);
        viewAnimation.setView(viewArrowMoreOptions);
        recyclerDiscounts.setVisibility(View.GONE);
        spinnerMoreOptions.setOnClickListener(this::onMoreOptionsClick);
    }
    private void initListeners() {
        initNameListeners();
        initSurnameListeners();
        initIdentityListeners();
    }
    private void initIdentityListeners() {
        // The number input gets three listeners, and each one routes to presenter document
        // validation.
        inputNumIdentity.addAllCapsFilter();
        inputNumIdentity.setFocusChangedListener(this::onIdentityFocusChanged);
        inputNumIdentity.setTextChangedListener(this::onIdentityTextChanged);
        inputNumIdentity.setFocusLostListener(this::onIdentityFocusLost);
    }
    private void initNameListeners() {
        inputName.setTextChangedListener(this::onNameTextChanged);
        // The format is applied after the text listener is attached.
        FormatUtils.applyNameFormat(inputName.getEditText());
    }
    private void initSurnameListeners() {
        inputSurname.setTextChangedListener(this::onSurnameTextChanged);
        FormatUtils.applyNameFormat(inputSurname.getEditText());
    }
    private String getName() {
        return inputName.getText().toString();
    }

    private void showMainPassengerLabel(PassengerModel passenger) {
        if (passenger != null && passenger.isMainPassenger()) {
            // For example, a main passenger with label "A" shows the main_passenger text followed
            // by " (A)"; any other passenger hides the label.
            String labelText = getString(R.string.main_passenger) + " (" + passenger.getLabel() + ")";
            textMainPassenger.setText(labelText);
            textMainPassenger.setVisibility(View.VISIBLE);
        } else {
            textMainPassenger.setVisibility(View.GONE);
        }
    }

    private String getSurname() {
        return inputSurname.getText().toString();
    }
    private String getIdentityNumber() {
        // Trims surrounding spaces so they don't change validation; a null input yields "".
        return inputNumIdentity != null ? inputNumIdentity.getText().toString().trim() : "";
    }
    private int getIdentityTypeId() {
        // The spinner item's id must be numeric, or parseInt throws NumberFormatException while
        // submitPassenger runs.
        return Integer.parseInt(spinnerTypeIdentity.getItemSelected().getId());
    }
    /**
     * Every back press goes through onClose, which may first open the summary and then always
     * finishes.
     */
    private void initBackHandler() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onClose();
            }
        });
    }

    private boolean shouldCloseOnExit() {
        // Defaults to false when the extra is absent, as with createIntent.
        return getIntent().getBooleanExtra("KEY_CLOSE_WHEN_EXIT", false);
    }

    private void initDiscountsRecycler() {
        // The discounts list stacks vertically and its size is declared fixed.
        recyclerDiscounts.setHasFixedSize(true);
        discountsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerDiscounts.setLayoutManager(discountsLayoutManager);
        recyclerDiscounts.setAdapter(adapterDiscounts);
    }
    private void initObreNixRecycler() {
        // The frequent-passenger list scrolls horizontally; clickFirstFrequentPassenger relies on
        // its adapter position 0.
        recyclerObreNix.setHasFixedSize(true);
        obreNixLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerObreNix.setLayoutManager(obreNixLayoutManager);
        recyclerObreNix.setAdapter(adapterPassengerFrecuency);
    }

    private void initIdentitySpinner() {
        spinnerTypeIdentity.setLabelText(getString(R.string.x14_document_type));
        spinnerTypeIdentity.setLabelTextColor(ContextCompat.getColor(this, R.color.gray_dark));
        // The order of identity_type defines the positions used by setItemPositionSelected: 0 in
        // resetIdentityType, 2 in showTitle and the document type ordinal in showFrequentFlyer.
        spinnerTypeIdentity.setItems(getResources().getStringArray(R.array.identity_type));
        spinnerTypeIdentity.setListener(this);
    }

    private void initToolbar(String text) {
        toolbar.setListener(this);
        toolbar.setTitle(text);
        setupToolbar(toolbar);
    }
    private void resetIdentityType() {
        spinnerTypeIdentity.setItemPositionSelected(0);
    }

    private void fillIdentityFields(PassengerViewModel passenger) {
        // Only international travel with a NIE document clears the number, focuses it and shows
        // the NIE notice. Every other case copies the stored number, moves focus to the name and
        // hides the notice.
        if (presenter.isInternationalTravel()) {
            if (DocumentIdentityUserModel.getByOrdinal(passenger.getDocumentType()).equals(DocumentIdentityUserModel.TypeDocumentIdentity.NIE)) {
                inputNumIdentity.setInputText("");
                inputNumIdentity.requestFocus();
                layoutAdvertisementNie.setVisibility(View.VISIBLE);
            } else {
                inputNumIdentity.setInputText(passenger.getDocumentNumber());
                inputName.requestFocus();
                layoutAdvertisementNie.setVisibility(View.GONE);
            }
        } else {
            inputNumIdentity.setInputText(passenger.getDocumentNumber());
            inputName.requestFocus();
            layoutAdvertisementNie.setVisibility(View.GONE);
        }
    }

    private void unlockFields() {
        inputName.enable();
        inputSurname.enable();
        spinnerTypeIdentity.setEnabled(true);
        inputNumIdentity.enable();
    }
    private void lockFields() {
        // Name and surname lock only when they already hold text, so blank fields stay editable;
        // spinner and number always lock. updateTotal then hides the save row.
        if (inputName.getText() != null && !inputName.getText().toString().isEmpty()) {
            inputName.disable();
        }
        if (inputSurname.getText() != null && !inputSurname.getText().toString().isEmpty()) {
            inputSurname.disable();
        }
        spinnerTypeIdentity.setEnabled(false);
        inputNumIdentity.disable();
        updateTotal();
    }

    private boolean isDataValid() {
        // A locked passenger is never valid; otherwise the presenter's continue flag decides.
        if(selectedPassenger != null && !selectedPassenger.isVisible())
            return false;
        return presenter.isContinueEnabled();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1221 with RESULT_OK refreshes the user; every other result is ignored
        // here.
        if (requestCode == 1221 && resultCode == RESULT_OK) {
            presenter.requestUserChange();
        }
    }

    //Adapter actions
    public void onclickNotAcumulative(View view) {
        // The clicked view's parent is the row, and it holds the document text and checkbox. The
        // row is found by that text. Other checked discounts clear first, and the presenter hears
        // only when a row matches.
        ViewGroup textContainer = (ViewGroup) view.getParent();
        AppCompatTextView textView = textContainer.findViewById(R.id.textView_spinnerDni);
        CheckBox selected = textContainer.findViewById(R.id.checkbox_noacumulative);
        PassengerItem row = presenter.findRowByDocument(textView.getText().toString());
        uncheckOtherDiscounts(selected);
        if (row != null)
            presenter.onDiscountRowChanged(row, selected.isChecked());
    }

    @Override
    public void hideLoading () {
        // Hiding loading triggers the base class's onContinue.
        onContinue();
    }

    @Override
    public void showProgressBar() {
        // showProgressBar and showRetry only toggle the avatar wrapper, which is set on both
        // onCreate paths.
        avatarWrapper.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        avatarWrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDialog() {
        loginBannerView.setVisibility(View.GONE);
    }

    @Override
    public void updateTotal() {
        viewSavePassenger.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        inputNumIdentity.showError();
    }

    @Override
    public void showEmptyPassengers() {
        // Clearing the text fires the text listeners, so the presenter sees empty values right
        // after the selection is dropped.
        selectedPassenger = null;
        inputName.setInputText(null);
        inputSurname.setInputText(null);
        resetIdentityType();
        inputNumIdentity.setInputText(null);
    }

    @Override
    public void showFrequentFlyer(PassengerViewModel passenger) {
        // selectedPassenger is set before any text changes, so onIdentityTextChanged already sees
        // the new selection. For example, with loadedFromBooking true and a PASSPORT document, the
        // spinner resets to 0 and the number clears; otherwise the spinner moves to the document
        // ordinal and fillIdentityFields runs. Fields then lock or unlock by visibility.
        this.selectedPassenger = passenger;
        if (inputName != null) {
            inputName.setInputText(passenger.getPersonName());
        }
        if (inputSurname != null) {
            inputSurname.setInputText(passenger.getSurname());
        }
        if (loadedFromBooking) {
            showTermsAccepted();
            if (DocumentIdentityUserModel.getByOrdinal(passenger.getDocumentType())
                    .equals(DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT)) {
                resetIdentityType();
                inputNumIdentity.setInputText("");
            } else {
                spinnerTypeIdentity.setItemPositionSelected(passenger.getDocumentType());
                fillIdentityFields(passenger);
            }
        } else {
            spinnerTypeIdentity.setItemPositionSelected(passenger.getDocumentType());
            fillIdentityFields(passenger);
        }
        if (passenger.isVisible()) {
            unlockFields();
        } else {
            lockFields();
        }
    }

    @Override
    public void showEmptyState() {
        // Delegates straight to the base class's onBack.
        onBack();
    }

    @Override
    public void showDialog(){
        spinnerTypeIdentity.setPlaceholderText(R.string.x19_ccb_select_option_nie);
    }
    @Override
    public void showPhone(String phone) {
        Toast.makeText(this, getString(R.string.phone_ko_search, phone), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDeleteConfirm(){
        viewMoreOptions.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void clearForm() {
       adapterDiscounts.notifyDataSetChanged();
    }

    @Override
    public void showSurnameError() {
        inputSurname.showError();
    }

    @Override
    public void showCancelled() {
        // Turning the switch on fires onCheckedSavePassenger if it was off, then the save row is
        // shown.
        switchSavePassenger.setChecked(true);
        viewSavePassenger.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaved() {
        inputSurname.hideError();
    }

    @Override
    public String getButtonLabel() {
        // For example, a lowercase save string gets only its first letter capitalized for the
        // toolbar button.
        return StringUtils.capitalizeFirst(getString(R.string.x12_save));
    }

    @Override
    public void onClickDorreFenButton() {
        submitPassenger();
    }

    @Override
    public void setConfirmEnabled(boolean confirm) {
        // Only stores the flag; it takes effect on the next showFrequentFlyer.
        loadedFromBooking = confirm;
    }

    @Override
    public void showPassengerDetails() {
        // new Handler() binds to the current thread's looper. The 300 ms delay gives the list time
        // to lay out; before that, findViewHolderForAdapterPosition returns null and nothing is
        // clicked.
        new Handler().postDelayed(() -> clickFirstFrequentPassenger(), 300);
    }

    private void clickFirstFrequentPassenger() {
        RecyclerView.ViewHolder viewHolder = recyclerObreNix.findViewHolderForAdapterPosition(0);
        if (viewHolder != null) {
            viewHolder.itemView.performClick();
        }
    }

    @Override
    public void hideDiscounts() {
        if (this.avatarView != null) {
            this.avatarView.setEnabled(true);
        }
        if (this.avatarBadgeView != null) {
            this.avatarBadgeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPrices() {
        hideBottomSheet();
    }

    private void uncheckOtherDiscounts(CheckBox except) {
        // Only rows currently attached to the RecyclerView are visited, so off-screen rows keep
        // their checkbox state.
        if (recyclerDiscounts.getChildCount() > 0)
            for (int i = 0; i < recyclerDiscounts.getChildCount(); i++) {
                CheckBox holderCheck = recyclerDiscounts.getChildAt(i).findViewById(R.id.checkbox_noacumulative);
                if (holderCheck != null && holderCheck.isChecked() && holderCheck != except)
                    holderCheck.setChecked(false);
            }
    }

    private void toggleDiscountsVisibility(){
        // Flips the discounts list between VISIBLE and GONE; the empty notice follows it only
        // after navigateNext.
        if (recyclerDiscounts.getVisibility() == View.VISIBLE) {
            recyclerDiscounts.setVisibility(View.GONE);
            if(notAcumulativeShown)
                notAcumulativeEmpty.setVisibility(View.GONE);
        } else {
            recyclerDiscounts.setVisibility(View.VISIBLE);
            if(notAcumulativeShown)
                notAcumulativeEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void submitPassenger() {
        // A new passenger sends a null person key. The form date is taken at submit time, and
        // validity comes from isDataValid.
        presenter.onPassengerFormSubmitted(new PassengerFormData(
                selectedPassenger != null ? selectedPassenger.getPersonKey() : null,
                getName(),
                getSurname(),
                getIdentityTypeId(),
                getIdentityNumber(),
                isDataValid(),
                new Date()));
    }

    @Override
    public void showNetworkError() {
        // Clears both the card radio and the discount checkbox in each attached row; rows not on
        // screen are not reached.
        if (recyclerDiscounts.getChildCount() > 0)
            for (int i = 0; i < recyclerDiscounts.getChildCount(); i++) {
                RadioButton holderRadio = recyclerDiscounts.getChildAt(i).findViewById(R.id.radio_card);
                CheckBox holderCheck = recyclerDiscounts.getChildAt(i).findViewById(R.id.checkbox_noacumulative);
                if (holderRadio != null && holderRadio.isChecked())
                    holderRadio.setChecked(false);
                if (holderCheck != null && holderCheck.isChecked())
                    holderCheck.setChecked(false);
            }
    }
}
