/*
 * Drives a form for one passenger's name, surname, identity document type and number, with a
 * horizontal list of frequent passengers and a collapsible list of discounts. onCreate gives the
 * presenter this view first, then takes one of two paths: edit mode for a passenger passed in the
 * intent, or a blank form seeded with a default passenger. After that the presenter drives the
 * screen through the FormPassengerView callbacks, and input text and focus changes flow back to
 * it. The toolbar button packs the fields into a PassengerFormData for presenter.savePerson, and
 * fillPassenger returns the saved passenger to the caller. The selected frequent passenger is
 * state shared by selection, submit, delete and the save-switch logic.
 */
package com.daltetra.alsa.modules.passengers.presentation.form;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DorreFenActivity;
import com.daltetra.alsa.app.presentation.widgets.avatar.LoginToolbarAvatarView;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.presentation.LoginBannerView;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;
import com.daltetra.alsa.modules.passengers.presentation.form.views.NewPassengerAvatarView;
import com.daltetra.alsa.modules.passengers.presentation.selector.views.LoginAvatarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import adapters.VisitableAdapter;
import ui.rotation.RotationControl;
import discounts.LargeFamiliesCardView;
import passenger.item.PassengerItem;
import passenger.item.PassengerViewModel;
import passenger.item.PassengerFormData;
import app.ui.list.ListItem;
import toolbar.AppToolbar;
import formatters.PointsFormatter;
import utils.FormatUtils;

/**
 * Acts as the presenter's view, the toolbar's listener and the document-type spinner's selection
 * listener, so all three route their events into this one activity.
 */
public class FormPassengersActivity
        extends DorreFenActivity
        implements FormPassengerView, AppToolbar.Listener, SpinnerLayout.SelectionListener {
    /**
     * Single-button dialog shared by resetForm and showNameError; only showNameError makes it
     * non-dismissible, and resetForm never restores that, so a later resetForm dialog stays
     * non-dismissible.
     */
    public OneButtonDialog dialog;
    @BindView(R.id.loginBannerView)
    LoginBannerView loginBannerView;
    @BindView(R.id.buttonDeletePassenger)
    AppCompatTextView buttonDeletePassenger;
    @BindView(R.id.wrapperFrecuencyPassengers)
    View wrapperFrecuencyPassengers;
    @BindView(R.id.recyclerObreNix)
    RecyclerView recyclerObreNix;
    @BindView(R.id.inputName)
    EditLayout inputName;
    @BindView(R.id.inputSurname)
    EditLayout inputSurname;
    @BindView(R.id.spinnerTypeIdentity)
    SpinnerLayout spinnerTypeIdentity;
    @BindView(R.id.inputNumIdentity)
    EditLayout inputNumIdentity;
    @BindView(R.id.spinnerMoreOptions)
    View spinnerMoreOptions;
    @BindView(R.id.viewMoreOptions)
    View viewMoreOptions;
    @BindView(R.id.viewArrowMoreOptions)
    View viewArrowMoreOptions;
    @BindView(R.id.recyclerDiscounts)
    RecyclerView recyclerDiscounts;
    @BindView(R.id.switchSavePassenger)
    SwitchCompat switchSavePassenger;
    @BindView(R.id.viewSavePassenger)
    View viewSavePassenger;
    @BindView(R.id.bannerLoginll)
    LinearLayout bannerLoginll;
    @BindView(R.id.layoutAdvertisementNie)
    LinearLayout layoutAdvertisementNie;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;


    /**
     * Receives this view through updateModel at the start of onCreate, before any other setup step
     * can trigger a callback.
     */
    FormPassengerPresenter presenter;

    /**
     * Assigned by hideAddNewPassenger on the new-form path or by initNewPassengerView in edit
     * mode, so it is set on both paths before showAgeWarning, showSurnameError or setPhone read
     * it.
     */
    private LinearLayout layoutAddNewPassenger;

    RotationControl viewAnimation;
    AppToolbar toolbar;
    LinearLayoutManager layoutManagerObreNix;
    LinearLayoutManager layoutManagerDiscounts;
    VisitableAdapter adapterPassengerFrecuency;
    VisitableAdapter adapterDiscounts;
    /**
     * Null means the form describes a new person; showSeatSelection sets it and hideFormB clears
     * it. submitPassenger sends its person key or null, while the delete dialog and
     * onConfirmDelete dereference it without a check.
     */
    private PassengerViewModel selectedPassenger = null;
    /**
     * Set only through setSeatRequired; when true, showSeatSelection treats passport holders
     * specially.
     */
    private boolean isLoggedUser = false;

    /**
     * Assigned only in initNewPassengerView, so on the new-form path it stays null, which is why
     * showFormA and showLoadingA check it.
     */
    private NewPassengerAvatarView avatarNewPassenger;
    private View markerNewPassenger;
    /**
     * Reconfigured in full (texts, buttons, listeners) on every showDeletePassengerDialog call.
     */
    TwoButtonDialog confirmationRedButtonDialog;

    /**
     * Setup for the new-passenger path. Unlike setupEditMode, it binds no recycler adapters,
     * delete listener or login banner, and it ends by hiding the toolbar summary and next button
     * and calling the inherited onBack through showEmptyState.
     */
    private void initViews() {
        setupToolbar(getString(R.string.title_passengers_selector));
        setIdentityUppercaseFilter();
        hideAddNewPassenger();
        hideObreNix();
        setupIdentitySpinner();
        selectDefaultIdentity();
        showPhoneError();
        initSavePassenger();
        initListeners();
        hideDiscountOptions();
        clearFormA();
        showEmptyState();
    }

    /**
     * The only lookup of this layout on the new-form path; it also hides the layout.
     */
    private void hideAddNewPassenger() {
        layoutAddNewPassenger = (LinearLayout) findViewById(R.id.viewAddNewPassenger);
        layoutAddNewPassenger.setVisibility(View.GONE);
    }

    private void hideObreNix() {
        recyclerObreNix.setVisibility(View.GONE);
    }

    private void initSavePassenger() {
        switchSavePassenger.setChecked(true);
        showPassengerCount();
    }

    /**
     * findViewHolderForAdapterPosition returns null when position 0 is not laid out, so this does
     * nothing on an empty or unmeasured list; otherwise it clicks the row so the row's own
     * listener handles the selection.
     */
    private void clickFirstFrequentPassenger() {
        if (recyclerObreNix.findViewHolderForAdapterPosition(0) != null) {
            if (recyclerObreNix.findViewHolderForAdapterPosition(0).itemView != null) {
                recyclerObreNix.findViewHolderForAdapterPosition(0).itemView.performClick();
            }
        }
    }

    /**
     * Resets the form only while an editable frequent passenger is selected; with no selection, or
     * a non-editable one, the click is ignored.
     */
    private void onNewPassengerClicked(View view) {
        if (selectedPassenger != null) {
            if (selectedPassenger.isEditable()) {
                presenter.resetPassengerForm();
            }
        }
    }

    private void onDeleteClicked(View view) {
        showDeletePassengerDialog();
    }

    /**
     * fullScroll(FOCUS_DOWN) moves to the bottom of the scroll view, where the discounts list
     * sits, and closes any open spinner popup.
     */
    private void scrollToMoreOptions() {
        nestedScrollView.fullScroll(View.FOCUS_DOWN);
        spinnerTypeIdentity.getListPopupWindow().dismiss();
    }

    /**
     * Order matters: close the spinner popup, rotate the arrow, flip the list's visibility, and
     * only then post the scroll, so it runs after layout has measured the list's new height;
     * scrolling at once would use the old height.
     */
    private void onMoreOptionsClicked(View view) {
        logEvent("interaction",
                analytics.buildLinkInteractionBundle(
                        "Familia numerosa",
                        "Undefined",
                        "Button"
                ));
        // Closes any open document-type popup before the arrow animation and list toggle run.
        spinnerTypeIdentity.getListPopupWindow().dismiss();
        viewAnimation.toggle();
        toggleDiscountsVisibility();
        nestedScrollView.post(this::scrollToMoreOptions);
    }

    /**
     * The focus flag is ignored, so gaining and losing focus both resend the current trimmed
     * number.
     */
    private void onIdentityFocusChanged(boolean isFocus) {
        presenter.onIdentityNumberChanged(getIdentityNumber());
    }

    /**
     * After forwarding the number, disables the field again whenever the selected passenger is not
     * editable, so its document stays locked after each text change.
     */
    private void onIdentityTextChanged(CharSequence charSequence) {
        presenter.onIdentityNumberChanged(getIdentityNumber());
        if (selectedPassenger != null) {
            if (!selectedPassenger.isEditable()) {
                inputNumIdentity.disableInput();
            }
        }
    }

    /**
     * On focus loss, the presenter validates the whole document again rather than just the latest
     * text.
     */
    private void onIdentityFocusLost() {
        presenter.revalidateDocument();
    }

    private void onNameTextChanged(CharSequence charSequence) {
        presenter.onNameChanged(getName());
    }

    private void onSurnameTextChanged(CharSequence charSequence) {
        presenter.onSurnameChanged(getSurname());
    }

    /**
     * Deletes by the selected passenger's person model and hides the dialog at once, without
     * waiting for the presenter's result.
     */
    private void onConfirmDelete(View view) {
        PassengerViewModel frequentPassenger = selectedPassenger;
        presenter.deleteFrequentPassenger(frequentPassenger.getPassenger().getPersonModel());
        confirmationRedButtonDialog.hide();
    }

    private void onCancelDelete(View view) {
        confirmationRedButtonDialog.hide();
    }

    public void setupLoginBanner() {
        setLoginAvatar();
        setLoginLabel();
        setLoginSubLabel();
    }

    /**
     * The body is the name-formatted message, a blank line, then the subtitle. The dialog is
     * non-dismissible, so only the two buttons close it, and their listeners are bound again each
     * time.
     */
    private void showDeletePassengerDialog() {
        PassengerViewModel frequentPassenger = selectedPassenger;
        confirmationRedButtonDialog.setTitleText(getString(R.string.title_delete_frequent_passenger));
        String message = getString(R.string.message_delete_frequent_passenger, frequentPassenger.getPersonName());
        message += "\n\n" + getString(R.string.subtitle_delete_frequent_passenger);
        confirmationRedButtonDialog.setBodyText(message);
        confirmationRedButtonDialog.getAcceptButton().setText(getString(R.string.text_accept));
        confirmationRedButtonDialog.getCancelButton().setText(getString(R.string.text_cancel));
        confirmationRedButtonDialog.setDismissible(false);
        confirmationRedButtonDialog.getAcceptButton().setOnClickListener(this::onConfirmDelete);
        confirmationRedButtonDialog.getCancelButton().setOnClickListener(this::onCancelDelete);
        confirmationRedButtonDialog.show();
    }

    /**
     * Vertical list with fixed size, so item changes do not trigger a relayout of the recycler's
     * own bounds.
     */
    private void setupDiscountsRecycler() {
        recyclerDiscounts.setHasFixedSize(true);
        layoutManagerDiscounts = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerDiscounts.setLayoutManager(layoutManagerDiscounts);
        recyclerDiscounts.setAdapter(adapterDiscounts);
    }

    /**
     * Horizontal list of frequent passengers; adapterPassengerFrecuency is later filled by
     * showSeatOptions and refreshed by showDocumentError.
     */
    private void setupObreNixRecycler() {
        recyclerObreNix.setHasFixedSize(true);
        layoutManagerObreNix = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerObreNix.setLayoutManager(layoutManagerObreNix);
        recyclerObreNix.setAdapter(adapterPassengerFrecuency);
    }

    /**
     * Items come from the values_documents array, whose index order backs every
     * setItemPositionSelected call here: position 0 as default, 2 in setDocumentNumber, and the
     * passenger's documentType in showSeatSelection.
     */
    private void setupIdentitySpinner() {
        spinnerTypeIdentity.setItems(getResources().getStringArray(R.array.values_documents));
        spinnerTypeIdentity.setListener(this);
    }

    /**
     * Flips the discounts list between VISIBLE and GONE; initMoreOptions starts it GONE, so the
     * first click shows it.
     */
    private void toggleDiscountsVisibility() {
        if (recyclerDiscounts.getVisibility() == View.VISIBLE) {
            recyclerDiscounts.setVisibility(View.GONE);
        } else {
            recyclerDiscounts.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets listener and title on the toolbar, then hands it to the inherited
     * setupToolbar(AppToolbar) overload.
     */
    private void setupToolbar(String title) {
        toolbar.setListener(this);
        toolbar.setTitle(title);
        setupToolbar(toolbar);
    }

    /**
     * Edit-mode setup: the toolbar title comes from the passenger, and unlike initViews this binds
     * both recyclers, the more-options toggle, the login banner and the delete button, and looks
     * up the new-passenger avatar and marker.
     */
    private void setupEditMode(PassengerModel passenger) {
        setupToolbar(passenger.getPassengerTitle(this));
        setIdentityUppercaseFilter();
        initNewPassengerView();
        setupObreNixRecycler();
        setupDiscountsRecycler();
        setupIdentitySpinner();
        initMoreOptions();
        checkSavePassenger();
        initListeners();
        setupLoginBanner();
        setDeleteListener();
    }

    /**
     * The callback is created enabled, so while this activity is alive every back press goes to
     * onClose instead of the default back handling.
     */
    private void setupBackPressed() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onClose();
            }
        });
    }

    /**
     * Returns the passenger under key_bundle_passenger, the same key getPassengerFromIntent reads,
     * with RESULT_OK, then closes.
     */
    @Override
    public void fillPassenger(PassengerModel passenger) {
        Intent intent = new Intent();
        intent.putExtra("key_bundle_passenger", passenger);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * When this form is the task root it opens the booking home and returns without calling
     * finish; otherwise it only finishes.
     */
    @Override
    public void showDiscountOptions() {
        if (shouldOpenMainOnExit()) {
            navigator.openBookingHome(this);
            return;
        }
        finish();
    }

    /**
     * navigateBack runs only when the presenter has a special discount, but finish always runs.
     * Back presses also end here via setupBackPressed.
     */
    @Override
    public void onClose() {
        if (presenter.hasSpecialDiscount()) {
            navigator.navigateBack(this);
        }
        finish();
    }

    /**
     * Hides the login banner container; initViews and setDocumentNumber call this directly too.
     */
    @Override
    public void hideDiscountOptions() {
        bannerLoginll.setVisibility(View.GONE);
    }

    /**
     * Collapses the more-options section; initViews calls this so the section starts hidden on the
     * new-form path.
     */
    @Override
    public void showPhoneError() {
        viewMoreOptions.setVisibility(View.GONE);
    }

    @Override
    public void showEmailError() {
        inputNumIdentity.clearError();
    }

    /**
     * Shows the more-options section again.
     */
    @Override
    public void showTermsError() {
        viewMoreOptions.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAgeWarning() {
        layoutAddNewPassenger.setVisibility(View.GONE);
    }

    /**
     * Shows the NIE notice that fillIdentity otherwise toggles.
     */
    @Override
    public void showGenericError() {
        layoutAdvertisementNie.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRequiredFields() {
        inputSurname.clearError();
    }

    /**
     * Redraws every frequent-passenger row from the adapter's current items.
     */
    @Override
    public void showDocumentError() {
        adapterPassengerFrecuency.notifyDataSetChanged();
    }

    /**
     * Handler() binds to the calling thread's looper; the 300 ms delay gives the list time to lay
     * out row 0 before clickFirstFrequentPassenger looks it up.
     */
    @Override
    public void showBirthdateError() {
        new Handler().postDelayed(this::clickFirstFrequentPassenger, 300);
    }

    /**
     * Shows the toolbar summary and next button, the reverse of clearFormA.
     */
    @Override
    public void hideFormA() {
        toolbar.showResumeInfo();
        showNextButton();
    }

    /**
     * Drops the selection so the next submit sends a null person key, blanks the text fields and
     * resets the document type to position 0.
     */
    @Override
    public void hideFormB() {
        selectedPassenger = null;
        inputName.setInputText(null);
        inputSurname.setInputText(null);
        selectDefaultIdentity();
        inputNumIdentity.setInputText(null);
    }

    /**
     * Disables the new-passenger avatar and hides its marker; both are null on the new-form path,
     * so nothing changes there.
     */
    @Override
    public void showFormA() {
        if (avatarNewPassenger != null) {
            avatarNewPassenger.setEnabled(false);
        }
        if (markerNewPassenger != null) {
            markerNewPassenger.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showCountries() {
        inputSurname.showError();
    }

    /**
     * Unchecks every radio button and checkbox in the discount rows; getChildAt only reaches rows
     * that are currently attached, so rows scrolled off screen keep their state.
     */
    @Override
    public void showNationalities() {
        if (recyclerDiscounts.getChildCount() > 0) {
            for (int i = 0; i < recyclerDiscounts.getChildCount(); ++i) {
                RadioButton radioButton = recyclerDiscounts.getChildAt(i)
                        .findViewById(R.id.checkboxDiscount);
                CheckBox checkBox = recyclerDiscounts.getChildAt(i)
                        .findViewById(R.id.checkDiscount);
                if (radioButton != null) {
                    if (radioButton.isChecked()) {
                        radioButton.setChecked(false);
                    }
                }
                if (checkBox != null) {
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Selects the entry whose text matches value_document_nie; if no entry matches, indexOf yields
     * -1 and that value goes to the spinner.
     */
    @Override
    public void showErrorA() {
        spinnerTypeIdentity.setItemPositionSelected(Arrays.asList(getResources().getStringArray(R.array.values_documents)).indexOf(getString(R.string.value_document_nie)));
    }

    /**
     * Hides the toolbar summary and the next button, so the form cannot be advanced until
     * hideFormA runs.
     */
    @Override
    public void clearFormA() {
        toolbar.hideResumeInfo();
        hideNextButton();
    }

    @Override
    public void clearFormB() {
        inputNumIdentity.showError();
    }

    @Override
    public void onEmptyAction() {

    }

    /**
     * Enables the new-passenger avatar and shows its marker, the reverse of showFormA.
     */
    @Override
    public void showLoadingA() {
        if (avatarNewPassenger != null) {
            avatarNewPassenger.setEnabled(true);
        }
        if (markerNewPassenger != null) {
            markerNewPassenger.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the delete button; lockFields also calls this for non-editable passengers.
     */
    @Override
    public void showLoadingB() {
        buttonDeletePassenger.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        inputName.showError();
    }

    /**
     * Shows the save-passenger row, which showPassengerCount hides.
     */
    @Override
    public void hideProgress() {
        viewSavePassenger.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNextStep() {
        toolbar.clearAvatar();
    }

    @Override
    public void showSummary(SummaryBookingModel model) {
        super.showSummary(model);
    }

    /**
     * Builds a new toolbar avatar on every call whose text is user_avatar_points filled with
     * numPassengers as formatted by PointsFormatter.
     */
    @Override
    public void showPriceForPassenger(int numPassengers, double price) {
        LoginToolbarAvatarView avatar = new LoginToolbarAvatarView(this);
        String textMsg = String.format(getString(R.string.user_avatar_points),
                PointsFormatter.format(getApplicationContext(), numPassengers));
        avatar.setTextAvatar(textMsg);
        toolbar.setAvatar(avatar);
    }

    /**
     * Redraws all discount rows.
     */
    @Override
    public void showSaveButton() {
        adapterDiscounts.notifyDataSetChanged();
    }

    @Override
    public void hideSaveButton() {
        inputName.clearError();
    }

    /**
     * Hides the save-passenger row; called from initSavePassenger, lockFields and
     * setDocumentNumber.
     */
    @Override
    public void showPassengerCount() {
        viewSavePassenger.setVisibility(View.GONE);
    }

    /**
     * Copies the cards into a fresh ArrayList before handing them to the discounts adapter.
     */
    @Override
    public void showDocumentTypes(List<LargeFamiliesCardView> types) {
        adapterDiscounts.setItems(
                new ArrayList<>(types)
        );
    }

    /**
     * Copies the frequent passengers into a fresh ArrayList before handing them to the adapter.
     */
    @Override
    public void showSeatOptions(List<PassengerViewModel> obreNix) {
        adapterPassengerFrecuency.setItems(
                new ArrayList<>(obreNix)
        );
    }

    /**
     * Shows the shared one-button dialog with a fixed message; its dismissible flag is whatever
     * was set last.
     */
    @Override
    public void resetForm() {
        dialog.setBodyText("Falta información del descuento para Familias Numerosas");
        dialog.show();
    }

    /**
     * Shows the given text in the shared dialog and makes it non-dismissible.
     */
    @Override
    public void showNameError(String errorType) {
        dialog.setBodyText(errorType);
        dialog.setDismissible(false);
        dialog.show();
    }

    /**
     * Shows the add-new-passenger layout that hideAddNewPassenger and showAgeWarning hide.
     */
    @Override
    public void showSurnameError() {
        layoutAddNewPassenger.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        onBack();
    }

    @Override
    public void hideAgeWarning() {
        // Shows the delete button again after showLoadingB or lockFields hid it.
        buttonDeletePassenger.setVisibility(View.VISIBLE);
    }

    /**
     * Selects the entry whose text matches value_document_passport, by the same indexOf lookup as
     * showErrorA.
     */
    @Override
    public void hideRequiredFields() {
        spinnerTypeIdentity.setItemPositionSelected(Arrays.asList(getResources().getStringArray(R.array.values_documents)).indexOf(getString(R.string.value_document_passport)));
    }

    /**
     * Drives the save-passenger switch directly from the flag.
     */
    @Override
    public void setAdultFlag(boolean isAdult) {
        switchSavePassenger.setChecked(isAdult);
    }

    /**
     * Shows a long toast with the given value followed by a fixed suffix.
     */
    @Override
    public void setEmail(String email) {
        Toast.makeText(this, email + " ha sido eliminad@", Toast.LENGTH_LONG).show();
    }

    /**
     * Stores the flag as isLoggedUser for later use by showSeatSelection.
     */
    @Override
    public void setSeatRequired(boolean required) {
        isLoggedUser = required;
    }

    /**
     * The toast appears only when the save row is visible or the add-new layout is hidden; in any
     * other layout state the call shows nothing.
     */
    @Override
    public void setPhone(String phoneNumber) {
        if (viewSavePassenger.getVisibility() == View.VISIBLE || layoutAddNewPassenger.getVisibility() == View.GONE) {
            Toast.makeText(this, "Has añadido a " + phoneNumber + " como pasajero frecuente", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pins the document: hides the banner, frequent list and type spinner, fills and disables the
     * number, selects spinner position 2, turns off saving and hides the save row.
     */
    @Override
    public void setDocumentNumber(String documentNumber) {
        hideDiscountOptions();
        wrapperFrecuencyPassengers.setVisibility(View.GONE);
        inputNumIdentity.setInputText(documentNumber);
        inputNumIdentity.disableInput();
        spinnerTypeIdentity.setVisibility(View.GONE);
        // Position 2 refers to the values_documents order.
        spinnerTypeIdentity.setItemPositionSelected(2);
        switchSavePassenger.setChecked(false);
        showPassengerCount();
    }

    /**
     * Copies name and surname into the fields, then picks the document type and number, then locks
     * or unlocks all fields by the passenger's editable flag.
     */
    @Override
    public void showSeatSelection(PassengerViewModel frequentPassenger) {
        selectedPassenger = frequentPassenger;
        if (inputName != null) {
            inputName.setInputText(frequentPassenger.getPersonName());
        }
        if (inputSurname != null) {
            inputSurname.setInputText(frequentPassenger.getSurname());
        }
        // For passport holders this path selects passport and then position 0 and clears the
        // number; documentType serves both as an enum ordinal and as a spinner position, so
        // documentType 1 selects getByOrdinal(1) and spinner row 1, and those two orders must stay
        // aligned.
        if (isLoggedUser) {
            hideRequiredFields();
            DocumentIdentityUserModel.TypeDocumentIdentity identityType =
                    DocumentIdentityUserModel.getByOrdinal(frequentPassenger.getDocumentType());
            if (identityType.equals(DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT)) {
                selectDefaultIdentity();
                inputNumIdentity.setInputText("");
            } else {
                spinnerTypeIdentity.setItemPositionSelected(frequentPassenger.getDocumentType());
                fillIdentity(frequentPassenger);
            }
        } else {
            spinnerTypeIdentity.setItemPositionSelected(frequentPassenger.getDocumentType());
            fillIdentity(frequentPassenger);
        }
        if (frequentPassenger.isEditable()) {
            unlockFields();
        } else {
            lockFields();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getResumeContentLayoutId() {
        return R.layout.activity_passenger;
    }

    /**
     * Super is not called; a result with request code 1221 and RESULT_OK makes the presenter
     * reload the user, and any other result is ignored.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1221 && resultCode == RESULT_OK) {
            presenter.loadUser();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_form_passenger;
    }

    private void unlockFields() {
        inputName.enableInput();
        inputSurname.enableInput();
        spinnerTypeIdentity.setEnabled(true);
        inputNumIdentity.enableInput();
    }

    /**
     * Besides disabling all four inputs, this hides the delete button and the save row;
     * unlockFields restores neither.
     */
    private void lockFields() {
        inputName.disableInput();
        inputSurname.disableInput();
        spinnerTypeIdentity.setEnabled(false);
        inputNumIdentity.disableInput();
        showLoadingB();
        showPassengerCount();
    }

    /**
     * For international bookings with an NIE document, the stored number is not shown: the field
     * is cleared and focused and the NIE notice appears. In every other case the stored number is
     * filled in, focus moves to the name field and the notice is hidden.
     */
    private void fillIdentity(PassengerViewModel frequentPassenger) {
        if (presenter.isInternational()) {
            DocumentIdentityUserModel.TypeDocumentIdentity identityType = DocumentIdentityUserModel.getByOrdinal(
                    frequentPassenger.getDocumentType());
            if (identityType.equals(DocumentIdentityUserModel.TypeDocumentIdentity.NIE)) {
                inputNumIdentity.setInputText("");
                inputNumIdentity.requestFocus();
                layoutAdvertisementNie.setVisibility(View.VISIBLE);
            } else {
                inputNumIdentity.setInputText(frequentPassenger.getDocumentNumber());
                inputName.requestFocus();
                layoutAdvertisementNie.setVisibility(View.GONE);
            }
        } else {
            inputNumIdentity.setInputText(frequentPassenger.getDocumentNumber());
            inputName.requestFocus();
            layoutAdvertisementNie.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the fields at the moment of the click and stamps the request with the current time;
     * with no selected passenger the person key is null.
     */
    public void submitPassenger() {
        PassengerFormData request = new PassengerFormData(
                selectedPassenger != null ? selectedPassenger.getPersonKey() : null,
                getName(),
                getSurname(),
                getSelectedIdentityType(),
                getIdentityNumber(),
                isSavePassengerChecked(),
                new Date()
        );
        presenter.savePerson(request);
    }

    @OnClick(R.id.loginBannerView)
    void onClickLoginBannerView() {
        navigator.openLogin(this, true);
    }

    @Override
    public void onClickDorreFenButton() {
        submitPassenger();
    }

    @Override
    public String getButtonLabel() {
        return getString(R.string.text_button_resume_next_uppercase);
    }

    private void setLoginAvatar() {
        loginBannerView.setAvatarView(new LoginAvatarView(this));
    }

    private void setLoginLabel() {
        loginBannerView.setLabelText(getString(R.string.text_header_menu_login_bold_text));
    }

    private void setLoginSubLabel() {
        loginBannerView.setSubLabelText(getString(R.string.subtitle_login_booking));
    }

    /**
     * Position 0 is the default document type for new or cleared forms.
     */
    private void selectDefaultIdentity() {
        spinnerTypeIdentity.setItemPositionSelected(0);
    }

    /**
     * Edit-mode lookup of the add-new layout and its avatar and marker; tapping the layout goes to
     * onNewPassengerClicked.
     */
    private void initNewPassengerView() {
        layoutAddNewPassenger = (LinearLayout) findViewById(R.id.viewAddNewPassenger);
        avatarNewPassenger = layoutAddNewPassenger
                .findViewById(R.id.viewAvatarUser);
        markerNewPassenger = layoutAddNewPassenger
                .findViewById(R.id.viewMarkerPassenger);
        layoutAddNewPassenger.setOnClickListener(this::onNewPassengerClicked);
    }

    private void checkSavePassenger() {
        switchSavePassenger.setChecked(true);
    }

    private void setDeleteListener() {
        buttonDeletePassenger.setOnClickListener(this::onDeleteClicked);
    }

    /**
     * The arrow rotates over 200 ms each toggle, and the discounts list starts hidden so the first
     * toggle shows it.
     */
    private void initMoreOptions() {
        viewAnimation.setDuration(200);
        viewAnimation.setView(viewArrowMoreOptions);
        recyclerDiscounts.setVisibility(View.GONE);
        spinnerMoreOptions.setOnClickListener(this::onMoreOptionsClicked);
    }

    private void initListeners() {
        initNameListeners();
        initSurnameListeners();
        initIdentityListeners();
    }

    /**
     * Focus handling is initialised before the focus, text and focus-lost listeners are attached.
     */
    private void initIdentityListeners() {
        inputNumIdentity.initFocusHandling();
        inputNumIdentity.setFocusChangedListener(this::onIdentityFocusChanged);
        inputNumIdentity.setTextChangedListener(this::onIdentityTextChanged);
        inputNumIdentity.setFocusLostListener(this::onIdentityFocusLost);
    }

    private void initNameListeners() {
        inputName.setTextChangedListener(this::onNameTextChanged);
        FormatUtils.applyNameFormat(inputName.getEditText());
    }

    private void initSurnameListeners() {
        inputSurname.setTextChangedListener(this::onSurnameTextChanged);
        FormatUtils.applyNameFormat(inputSurname.getEditText());
    }

    /**
     * Reads the discount name and checkbox from the clicked view's parent, unchecks every other
     * attached checkbox, then reports the clicked box's current state. If no discount matches the
     * displayed name, the other boxes are still unchecked but the presenter is not told.
     */
    public void onclickNotAcumulative(View view) {
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        final AppCompatTextView textView = (AppCompatTextView) viewGroup.findViewById(R.id.viewNameDiscount);
        final CheckBox checkBox = viewGroup.findViewById(R.id.checkDiscount);
        PassengerItem discount = presenter.findDiscountByName(textView.getText().toString());
        uncheckOtherDiscounts(checkBox);
        if (discount != null) {
            presenter.onDiscountSelected(discount, checkBox.isChecked());
        }
    }

    /**
     * Compares by reference, so only the clicked checkbox keeps its state; radio buttons in the
     * rows are left alone.
     */
    private void uncheckOtherDiscounts(CheckBox checkedBox) {
        if (recyclerDiscounts.getChildCount() > 0) {
            for (int i = 0; i < recyclerDiscounts.getChildCount(); ++i) {
                CheckBox checkBox = recyclerDiscounts.getChildAt(i)
                        .findViewById(R.id.checkDiscount);
                if (checkBox != null) {
                    if (checkBox.isChecked() && checkBox != checkedBox) {
                        checkBox.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Carries no extras, so the form opens on the new-passenger path with KEY_CLOSE_WHEN_EXIT
     * false.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, FormPassengersActivity.class);
    }

    /**
     * updateModel runs before any setup, so presenter callbacks triggered during setup already reach
     * this view. In edit mode, setPassenger must come before loadBooking. setEditMode
     * runs last on both paths.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.updateModel(this);
        setupBackPressed();

        // A null extra selects the new-passenger path.
        PassengerModel passengerModel = getPassengerFromIntent();
        if (passengerModel != null) {
            setupEditMode(passengerModel);
            presenter.setPassenger(passengerModel);
            // loadBooking runs only in edit mode, after the passenger is known to the presenter.
            presenter.loadBooking();
        } else {
            initViews();

            // Without a passenger, an adult passenger is created by default
            TypePassengerModel passengerType = new TypePassengerModel(
                    3,
                    1,
                    true,
                    "Adulto",
                    26,
                    59,
                    true
            );
            // The new passenger gets 0 and a null third argument alongside the default type.
            PassengerModel newPassengerModel = new PassengerModel(0, passengerType, null);
            presenter.setPassenger(newPassengerModel);
        }

        // Passes the close-when-exit flag read from the intent to the presenter on both paths.
        presenter.setEditMode(shouldCloseWhenExit());
    }

    /**
     * True when this form is the first screen of its task, so that finishing it would leave the
     * app.
     */
    private boolean shouldOpenMainOnExit() {
        return isTaskRoot();
    }

    private boolean shouldCloseWhenExit() {
        // Defaults to false when the caller did not set the extra.
        return getIntent().getBooleanExtra("KEY_CLOSE_WHEN_EXIT", false);
    }

    private PassengerModel getPassengerFromIntent() {
        return (PassengerModel) getIntent()
                .getSerializableExtra("key_bundle_passenger");
    }

    private int getSelectedIdentityType() {
        // The selected item's id must be a numeric string; Integer.parseInt throws
        // NumberFormatException otherwise.
        return Integer.parseInt(spinnerTypeIdentity.getItemSelected().getId());
    }

    private String getName() {
        return inputName.getText().toString();
    }

    private String getIdentityNumber() {
        // Returns an empty string while the view is unbound and trims surrounding spaces
        // otherwise, so "  X123 " becomes "X123".
        return inputNumIdentity == null ? "" :
                (inputNumIdentity.getText().toString().trim());
    }

    private String getSurname() {
        return inputSurname.getText().toString();
    }

    private boolean isSavePassengerChecked() {
        // Non-editable frequent passengers are never saved again
        if (selectedPassenger != null) {
            if (!selectedPassenger.isEditable()) {
                return false;
            }
        }
        return switchSavePassenger.isChecked();
    }

    public void setIdentityUppercaseFilter() {
        // setFilters replaces any filters already on the field with this single AllCaps filter, so
        // typed letters are stored uppercase.
        InputFilter[] inputFilter = {new InputFilter.AllCaps()};
        inputNumIdentity.getEditText().setFilters(inputFilter);
    }

    @Override
    public void onItemSelected(ListItem itemSelected) {
        spinnerTypeIdentity.getListPopupWindow().dismiss();
        if (itemSelected.getTitle().equals(getText(R.string.value_document_nie).toString())) {
            presenter.onDocumentTypeSelected(DocumentIdentityUserModel.TypeDocumentIdentity.NIE);
        } else if (itemSelected.getTitle().equals(getText(R.string.value_document_passport).toString())) {
            presenter.onDocumentTypeSelected(DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT);
        } else {
            presenter.onDocumentTypeSelected(DocumentIdentityUserModel.TypeDocumentIdentity.NIF);
        }
    }

    @Override
    public void onSelectionCleared() {
        // Nothing to undo: the presenter keeps the last document type chosen.
    }
}
