/*
 * Runs the form that upgrades an existing user to a Plus registration. The user view model arrives
 * as an intent extra. Each field edit, spinner pick and checkbox toggle is handed to
 * BusPlusRegistryPresenter, which keeps the form state and validates it. The presenter then calls
 * back through the BusPlusRegistryView methods to mark fields, show or hide the promotions row and
 * enable the complete button. The complete button starts the presenter's submit chain, and
 * onRegistrationSuccess closes the form once it finishes. The presenter field is not assigned in
 * this class, so it must already be non-null when onCreate runs.
 */
package com.daltetra.alsa.modules.registry.presentation.busplus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dorravo.inputs.edit.EditLayout;
import app.ui.list.ListItem;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.modules.user.presentation.models.UserViewModel;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import app.model.gender.GenderValue;

public class BusPlusRegistryActivity extends DetailsActivity implements SpinnerLayout.SelectionListener, BusPlusRegistryView{

	@BindView(R.id.inputLayoutName)
	EditLayout inputName;
	@BindView(R.id.inputLayoutSurname)
	EditLayout inputSurname;
    @BindView(R.id.inputLayoutSecondSurname)
    EditLayout inputSecondSurname;
	@BindView(R.id.spinnerTypeDocument)
	SpinnerLayout spinnerTypeDocument;
	@BindView(R.id.inputNumIdentity)
	EditLayout inputNumIdentity;
	@BindView(R.id.datePickerBirth)
	DatePickerInputView datePickerBirth;
	@BindView(R.id.spinnerGender)
	SpinnerLayout spinnerGender;
	@BindView(R.id.inputPassword)
    EditLayout inputPassword;
    @BindView(R.id.buttonCompleteBusPlus)
    RedButton buttonCompleteBusPlus;
    @BindView(R.id.textPrivacyPolicy)
    TextView textPrivacyPolicy;
    @BindView(R.id.llCheckboxAlsaPromotions)
    LinearLayout llCheckboxAlsaPromotions;

	BusPlusRegistryPresenter presenter;

	private UserViewModel userViewModel;

    /**
     * Stores the view model under "key_userviewmodel", the same key readUserViewModel reads, so
     * the two literals must change together.
     */
    public static Intent createIntent(Context context, UserViewModel userViewModel) {
        Intent intent = new Intent(context, BusPlusRegistryActivity.class);
        intent.putExtra("key_userviewmodel",userViewModel);
        return intent;
    }

    @OnClick(R.id.buttonCompleteBusPlus)
    public void onCompleteBusPlusClicked() {
        presenter.submitRegistration();
    }

    @OnClick(R.id.buttonLater)
    public void onButtonMoreLaterClicked() {
	    finish();
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view model is read before setupViews because setupPresenterData takes the password
		// from it. The presenter receives this view first because the listeners registered in
		// setupViews call presenter methods that report back through getView().
		userViewModel = readUserViewModel();
		presenter.updateModel(this);

		setupViews();
	}

    private UserViewModel readUserViewModel() {
        // getExtras() is null when the activity is started without extras, and this line would
        // then throw; createIntent always supplies the extra.
        return (UserViewModel) getIntent().getExtras().getSerializable("key_userviewmodel");
    }

    private void setupViews() {
        // The button starts disabled and is enabled only through enableCompleteButton, which the
        // presenter calls once every required field is valid and privacy is accepted.
        disableCompleteButton();
        setupNameListener();
        setupSurnameListener();
        setupSecondSurnameListener();
        setupDocumentSpinner();
        setupIdentityInput();
        setupBirthDatePicker();
        setupGenderSpinner();
        setupPresenterData();
        setupPrivacyLinks();
    }

    private void setupNameListener(){
        inputName.setTextChangedListener( text -> onNameChanged(text));
    }

    private void setupSurnameListener(){
        inputSurname.setTextChangedListener( text -> onSurnameChanged(text));
    }

    private void setupSecondSurnameListener(){
        inputSecondSurname.setTextChangedListener( text -> onSecondSurnameChanged(text));
    }

    private void setupDocumentSpinner(){
        spinnerTypeDocument.setLabelText(getString(R.string.text_spinner_document));
        spinnerTypeDocument.setLabelTextColor(ContextCompat.getColor(this, R.color.black_54));
        spinnerTypeDocument.setItems(getResources().getStringArray(R.array.values_documents));
        // The listener is attached only after the initial position is set. Until a selection is
        // reported, the presenter keeps its own defaults, which are NIF and gender "U".
        spinnerTypeDocument.setItemPositionSelected(0);
        spinnerTypeDocument.setListener(this);
    }

    private void setupIdentityInput(){
        inputNumIdentity.setTextChangedListener(text -> onIdentityChanged(text));
        inputNumIdentity.setFocusLostListener(() -> onIdentityFocusLost());
    }

    private void setupBirthDatePicker(){
        datePickerBirth.setHint(getString(R.string.hint_date_birth));
        datePickerBirth.setListener(() -> onBirthDateSelected());
    }

    private void setupGenderSpinner(){
        spinnerGender.setLabelText(getString(R.string.text_spinner_sex));
        spinnerGender.setLabelTextColor(ContextCompat.getColor(this, R.color.black_54));
        spinnerGender.setItems(getResources().getStringArray(R.array.values_sex));
        spinnerGender.setItemPositionSelected(0);
        spinnerGender.setListener(this);
    }

    private void setupPresenterData(){
        // The password comes from the incoming view model, not from any form field, and the
        // presenter only stores it for the user it saves after registration.
        presenter.setPassword(userViewModel.password);
    }

    private void setupPrivacyLinks() {
        // Phrases inside the existing text of textPrivacyPolicy that become clickable. The privacy
        // phrase is lowercased to match the sentence, while its entry in titles keeps the original
        // case.
        String[] spannables = {
                getString(R.string.text_payment_terms_privacy).toLowerCase(),
                getString(R.string.jalravik_conditions_link)
        };

        // links, titles and spannables are parallel arrays, so the position passed to the click
        // callback indexes all three; they must keep the same order and length.
        String[] links = {
                getString(R.string.url_alsa_plus_privacy_policy),
                getString(R.string.url_alsa_plus_conditions)
        };

        String[] titles = {
                getString(R.string.text_payment_terms_privacy),
                getString(R.string.jalravik_conditions_link)
        };

        // Without LinkMovementMethod, the clickable spans would not receive taps.
        textPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString text = new SpannableListBuilder(this)
                .buildSpannableListStringClickable(textPrivacyPolicy.getText().toString(), spannables, R.color.dark_cerulean, position -> openPrivacyLink(titles,links,position));
        // The text is set as SPANNABLE so the click spans built above stay attached.
        textPrivacyPolicy.setText(text, TextView.BufferType.SPANNABLE);
    }

    private String getName() {
	    return inputName.getText().toString();
    }

    private String getSurname() {
        return inputSurname.getText().toString();
    }

    private String getSecondSurname() {
        return inputSecondSurname.getText().toString();
    }

    private String getIdentityNumber(){
	    return inputNumIdentity.getText().toString();
    }

    private void onBirthDateSelected() {
        presenter.setBirthDate(datePickerBirth.getText());
    }

    private void onIdentityFocusLost() {
        presenter.validateIdentity();
    }

    /**
     * The callback argument is ignored and the current text is read from the field again; the
     * other text handlers work the same way.
     */
    private void onIdentityChanged(CharSequence text) {
        presenter.setIdentityNumber(getIdentityNumber());
    }

    private void onSecondSurnameChanged(CharSequence text) {
        presenter.setSecondSurname(getSecondSurname());
    }

    private void onSurnameChanged(CharSequence text) {
        presenter.setSurname(getSurname());
    }

    private void onNameChanged(CharSequence text) {
        presenter.setName(getName());
    }

    @Override
    public void showBirthDateError() {
	    this.datePickerBirth.showValid();
    }

    @Override
    public void hideBirthDateError() {
        this.datePickerBirth.showError();
    }

    @Override
    public void showAlsaPromotions() {
        llCheckboxAlsaPromotions.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAlsaPromotions() {
        llCheckboxAlsaPromotions.setVisibility(View.GONE);
    }

    /**
     * position comes from SpannableListBuilder's callback, so position 0 opens the privacy policy
     * and position 1 opens the conditions.
     */
    private void openPrivacyLink(String[] titles, String[] links, int position) {
        navigator.openWebView(this, titles[position],links[position],null);
    }

    @Override
	protected BasePresenter getPresenter() {
		return presenter;
	}

    @Override
    public void onDone() {

    }

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.activity_busplus_registry;
    }

    // Shared by the document type and gender spinners
    @Override
    public void onItemSelected(ListItem text) {

        if(text.getTitle().equals(getText(R.string.value_document_nie).toString())) {
            presenter.setIdentityType(DocumentIdentityUserModel.TypeDocumentIdentity.NIE);
        }else if(text.getTitle().equals(getText(R.string.value_document_passport).toString())){
            presenter.setIdentityType(DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT);
        } else if (!text.getTitle().equals(getText(R.string.value_document_nif))) {
            presenter.setGender(GenderValue.toLabel(Integer.parseInt(text.getId())));

        } else presenter.setIdentityType(DocumentIdentityUserModel.TypeDocumentIdentity.NIF);
    }

    /**
     * A cleared selection leaves the presenter's last document type and gender unchanged.
     */
    @Override
    public void onSelectionCleared() {
    }

    @OnCheckedChanged(R.id.checkPrivacyPolicy)
    void privacyPolicy(boolean checked) {
        // Privacy acceptance is one of the conditions the presenter requires before it enables the
        // complete button.
        presenter.setPrivacyAccepted(checked);
    }

    @OnCheckedChanged(R.id.checkJalraVikPromotions)
    void jalraVikPromotions(boolean checked) {
        // Toggling this box overrides the consent flag that the presenter seeded from the loaded
        // user.
        presenter.setAlsaPromotionsAccepted(checked);
    }

    @Override
    public void enableCompleteButton() {
        this.buttonCompleteBusPlus.setEnabled(true);
    }

    @Override
    public void disableCompleteButton() {
        this.buttonCompleteBusPlus.setEnabled(false);
    }

    @Override
    public void showErrorMessage() {
        // A single generic message is shown; specific domain errors reach the view through
        // showError instead.
        Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRegistrationSuccess() {
        // The activity finishes after navigating so that Back does not return to the completed
        // form.
        navigator.navigateToHome(this, false, true, false);
        finish();
    }

    @Override
    public void showNameError() {
	    this.inputName.markValid();
    }

    @Override
    public void hideNameError() {
	    this.inputName.markInvalid();
    }

    @Override
    public void showSurnameError() {
        this.inputSurname.markValid();
    }

    @Override
    public void hideSurnameError() {
        this.inputSurname.markInvalid();
    }

    @Override
    public void showSecondSurnameError() {
        this.inputSecondSurname.markValid();
    }

    @Override
    public void hideSecondSurnameError() {
        this.inputSecondSurname.markInvalid();
    }

    @Override
    public void showIdentityError() {
        this.inputNumIdentity.markValid();
    }

    @Override
    public void hideIdentityError() {
        this.inputNumIdentity.markInvalid();
    }

}
