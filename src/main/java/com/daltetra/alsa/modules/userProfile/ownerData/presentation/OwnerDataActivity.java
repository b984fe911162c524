/*
 * Screen that shows the user's name, surnames, identity document, birth date and gender in
 * disabled inputs, and serves as the OwnerDataView for OwnerDataPresenter. It registers itself
 * with the presenter on creation. The presenter's onModelUpdated asks it to set up its inputs and
 * then starts the user load, whose result fills those inputs. Text, date, focus and spinner events
 * become presenter setter calls. Their results come back as valid/invalid markers and as the
 * toolbar action being enabled or disabled; clicking that action asks the presenter to save.
 */
package com.daltetra.alsa.modules.userProfile.ownerData.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import app.presentation.toolbar.ToolbarManager;
import app.ui.list.ListItem;
import app.model.gender.GenderValue;
import utils.FormatUtils;

public class OwnerDataActivity extends DetailsActivity implements ToolbarManager.ToolbarListener, OwnerDataView, SpinnerLayout.SelectionListener {

    /**
     * These six widgets are assigned from the layout by OwnerDataActivity_ViewBinding and set back
     * to null on unbind.
     */
    @BindView(R.id.owner_data_input_name) EditLayout inputName;
    @BindView(R.id.owner_data_input_surname) EditLayout inputSurnames;
    @BindView(R.id.owner_data_input_identity_number) EditLayout inputIdentityNumber;
    @BindView(R.id.owner_data_datepicker_birth_date) DatePickerInputView datePickerBirth;

    @BindView(R.id.owner_spinner_type_document) SpinnerLayout spinnerTypeDocument;
    @BindView(R.id.owner_spinner_gender) SpinnerLayout spinnerGender;

    /**
     * Both fields are package-private so OwnerDataActivityInjector can assign them, and they stay
     * null until it does.
     */
    ToolbarManager toolbar;
    OwnerDataPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, OwnerDataActivity.class);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Called by the presenter when name, surnames, document and birth date all validate; it
     * enables the toolbar action whose click calls saveData.
     */
    @Override
    public void showLoading() {
        toolbar.enableAction();
    }

    @Override
    public void onActionClicked() {
        presenter.saveData();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    /**
     * setupToolbar calls this, so the action starts disabled before any input has been checked.
     */
    @Override
    public void hideLoading() {
        toolbar.disableAction();
    }

    @Override
    public void showNameValid() {
        inputName.setValid();
    }

    @Override
    public void showSurnamesError() {
        inputSurnames.setInvalid();
    }

    @Override
    public void showSurnamesValid() {
        inputSurnames.setValid();
    }

    @Override
    public void showNameError() {
        inputName.setInvalid();
    }

    /**
     * The birth-date picker shows or hides a check mark instead of a valid/invalid state like the
     * text inputs.
     */
    @Override
    public void showBirthDateValid() {
        datePickerBirth.showCheck();
    }

    @Override
    public void onSelectionCleared() {

    }

    @Override
    public void closeAfterSave() {
        finish();
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.activity_edit_owner_data;
    }

    /**
     * The presenter calls this before it starts the user load, so the spinners already hold their
     * item arrays when showUser selects positions.
     */
    @Override
    public void initViews() {
        setupToolbar();
        setupNameInput();
        setupSurnamesInput();
        setupDocumentTypeSpinner();
        setupIdentityNumberInput();
        setupBirthDatePicker();
        setupGenderSpinner();
    }

    @Override
    public void showIdentityNumberError() {
        inputIdentityNumber.setInvalid();
    }

    /**
     * Spinner positions come straight from the document type's ordinal and the gender code.
     * type_document_array must therefore list types in enum order, and gender_array in code order;
     * for example, ordinal 1 selects the second document entry.
     */
    @Override
    public void showUser(UserModel user) {
        inputName.setInputText(user.getName());
        inputSurnames.setInputText(user.getSurname());
        // The user must carry a document model and a gender model, because both are dereferenced
        // here without checks.
        inputIdentityNumber.setInputText(user.getDocumentIdentityUserModel().getValue());
        datePickerBirth.setText(user.getBirthDate());
        spinnerTypeDocument.setItemPositionSelected(user.getDocumentIdentityUserModel().getOrdinalTypeDocumentIdentity());
        spinnerGender.setItemPositionSelected(user.getGenderUserModel().getCode());
    }

    @Override
    public void showBirthDateError() {
        datePickerBirth.hideCheck();
    }

    /*region private*/

    private String getNameText() {
        return inputName.getText().toString();
    }

    private String getIdentityNumberText() {
        // Only the identity number is trimmed: " 12345678Z " reaches the presenter as "12345678Z",
        // while name and surnames keep their spaces.
        return inputIdentityNumber.getText().toString().trim();
    }

    private String getSurnamesText() {
        return inputSurnames.getText().toString();
    }

    private void onNameChanged(CharSequence charSequence) {
        presenter.setName(getNameText());
    }

    private void onSurnamesChanged(CharSequence charSequence) {
        presenter.setSurnames(getSurnamesText());
    }

    private void onBirthDateChanged() {
        presenter.setBirthDate(datePickerBirth.getText());
    }

    private void onIdentityNumberChanged(CharSequence charSequence) {
        presenter.setIdentityNumber(getIdentityNumberText());
    }

    /**
     * gainFocus is ignored, so the number is revalidated both when the field gains focus and when
     * it loses it; revalidateDocument leaves an empty field unmarked.
     */
    private void onIdentityNumberFocusChanged(boolean gainFocus) {
        presenter.revalidateDocument();
    }

    private void setupNameInput() {
        inputName.disable();
        inputName.setTextChangedListener((charSequence) -> onNameChanged(charSequence));
        FormatUtils.applyFormat(inputName.getEditText());
    }

    private void setupSurnamesInput() {
        inputSurnames.disable();
        inputSurnames.setTextChangedListener((charSequence) -> onSurnamesChanged(charSequence));
    }

    /**
     * Starts at position 0 and shares this activity as listener with the document spinner;
     * onItemSelected tells the two apart by title.
     */
    private void setupGenderSpinner() {
        spinnerGender.setDisabled();
        spinnerGender.setLabelText(getString(R.string.hide_image_label));
        spinnerGender.setLabelTextColor(ContextCompat.getColor(this, R.color.greyBaseText));
        spinnerGender.setItems(getResources().getStringArray(R.array.gender_array));
        spinnerGender.setItemPositionSelected(0);
        spinnerGender.setListener(this);
    }

    private void setupDocumentTypeSpinner() {
        spinnerTypeDocument.setDisabled();
        spinnerTypeDocument.setLabelText(getString(R.string.profile_type_document));
        spinnerTypeDocument.setLabelTextColor(ContextCompat.getColor(this, R.color.greyDarkText));
        spinnerTypeDocument.setItems(getResources().getStringArray(R.array.type_document_array));
        spinnerTypeDocument.setItemPositionSelected(0);
        spinnerTypeDocument.setListener(this);
    }

    /**
     * Sets the listener and title, disables the action through hideLoading, then passes the
     * configured manager to the inherited setupToolbar(ToolbarManager).
     */
    private void setupToolbar() {
        toolbar.setListener(this);
        toolbar.setTitle(R.string.frequent_data_title);
        hideLoading();

        setupToolbar(toolbar);
    }

    private void setupBirthDatePicker() {
        datePickerBirth.disable();
        datePickerBirth.setHint(getString(R.string.form_input_birth_date));
        datePickerBirth.setListener(this::onBirthDateChanged);
    }

    private void setupIdentityNumberInput() {
        inputIdentityNumber.disable();
        inputIdentityNumber.addAllCapsFilter();
        inputIdentityNumber.setTextChangedListener(charSequence -> onIdentityNumberChanged(charSequence));
        inputIdentityNumber.setFocusChangedListener(gainFocus -> onIdentityNumberFocusChanged(gainFocus));
    }

    /*region SpinnerLayout.SelectionListener*/
    @Override
    public void onItemSelected(ListItem listItem) {
        // Both spinners report here, so the three document labels are checked first and every
        // other selection falls through to the gender branch.
        if (listItem.getTitle().equals(getText(R.string.type_document_nie).toString())) {
            presenter.setDocumentType(DocumentIdentityUserModel.TypeDocumentIdentity.NIE);
        } else if (listItem.getTitle().equals(getText(R.string.type_document_passport).toString())) {
            presenter.setDocumentType(DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT);
        } else if (listItem.getTitle().equals(getText(R.string.type_document_nif).toString())) {
            presenter.setDocumentType(DocumentIdentityUserModel.TypeDocumentIdentity.NIF);
        } else {
            // A gender item's id must parse as an int: id "2" passes GenderValue.toLabel(2) to
            // setGender, and a non-numeric id throws NumberFormatException.
            presenter.setGender(GenderValue.toLabel(Integer.parseInt(listItem.getId())));
        }
    }
    /*endregion*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter must already be injected at this point, because it is used right after the
        // base setup.
        presenter.updateModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the event is logged again each time the user comes back to this
        // screen.
        logCustomEvent("Datos del titular", "Rewardclub", "Mi perfil - Datos personales");

    }

    @Override
    public void showIdentityNumberValid() {
        inputIdentityNumber.setValid();
    }
}
