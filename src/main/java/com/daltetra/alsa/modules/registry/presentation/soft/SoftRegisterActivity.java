/*
 * Android screen for signing up with an email and password, acting as the SoftRegisterView that
 * SoftRegisterPresenter drives. Text changes and focus loss on the two inputs run the presenter's
 * shared validation objects and mark each field valid or invalid. Text changes also re-evaluate
 * the create-account button, with the privacy checkbox as the third condition. A click re-checks
 * the same rule before calling presenter.register. The presenter's later showSignupSuccess fills
 * and shows a dialog, and confirming it passes the password to the BusPlus registry screen and
 * closes this one.
 */
package com.daltetra.alsa.modules.registry.presentation.soft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.user.presentation.models.UserViewModel;
import toolbar.AppToolbar;

public class SoftRegisterActivity extends DetailsActivity implements AppToolbar.ToolbarListener, SoftRegisterView {

    /**
     * Not set by the binding class; this field, toolbar and dialog must all be assigned before
     * onCreate, which uses all three.
     */
    SoftRegisterPresenter presenter;
    @BindView(R.id.inputLayoutEmail)
    EditLayout inputEmail;
    @BindView(R.id.inputLayoutPassword)
    EditLayout inputPassword;
    @BindView(R.id.buttonCreateAccount)
    RedButton buttonCreateAccount;
    @BindView(R.id.textPrivacyPolicy)
    TextView textPrivacyPolicy;
    @BindView(R.id.checkPrivacyPolicy)
    CheckBox checkPrivacyPolicy;
    @BindView(R.id.checkAlsaPromotions)
    CheckBox checkAlsaPromotions;
    AppToolbar toolbar;
    OneButtonDialog dialog;
    /**
     * Mirrors checkPrivacyPolicy through its change listener; canSubmit reads this flag, not the
     * checkbox.
     */
    private boolean termsAccepted = false;
    private boolean promotionsAccepted = false;
    private boolean sendNewsletter = false;

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.activity_soft_registry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The boxes are reset before the input listeners are attached, and the dialog is only
        // configured here, not shown; updateModel runs last, once the screen is fully set up.
        setupToolbar();
        setupPrivacyPolicyText();
        resetCheckBoxes();
        setupInputs();
        showSignupDialog();

        presenter.updateModel(this);
    }

    private void setupToolbar() {
        toolbar.setListener(this);
        toolbar.setTitle(R.string.title_window_soft_registry);
        setupToolbar(toolbar);
    }

    private void setupInputs() {
        setupEmailInput();
        setupPasswordInput();
    }

    private void setupEmailInput() {
        inputEmail.setTextChangedListener((text) -> onEmailTextChanged(text));
        inputEmail.setFocusLostListener(() -> onEmailFocusLost());
    }

    private void setupPasswordInput() {
        inputPassword.setTextChangedListener((text) -> onPasswordTextChanged(text));
        inputPassword.setFocusLostListener(() -> onPasswordFocusLost());
    }

    private void setupPrivacyPolicyText() {
        // The titles and url arrays are parallel: the position the builder reports for a clicked
        // title indexes url, so both must keep the same length and order.
        String[] textPrivacyPolicyTitles = new String[]{
                getString(R.string.text_payment_terms_privacy).toLowerCase()};

        String[] url = new String[]{
                getString(R.string.url_soft_user_privacy_policy)
        };

        // Without LinkMovementMethod the clickable spans built below would not react to taps.
        textPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString termsSpannable =
                new SpannableListBuilder(this)
                .buildSpannableListStringClickable(textPrivacyPolicy.getText().toString(), textPrivacyPolicyTitles, R.color.dark_cerulean,
                        (position) -> openPrivacyPolicy(url, position));
        textPrivacyPolicy.setText(termsSpannable, TextView.BufferType.SPANNABLE);
    }

    private void resetCheckBoxes() {
        // Unchecking boxes that are already unchecked fires no change listener, so the button is
        // disabled explicitly rather than through updateSubmitButton.
        uncheckBoxes();
        disableSubmitButton();
    }

    private boolean isEmailValid() {
        // The validation object is shared with the presenter and mutated by setInput, so each
        // check feeds in the current text first.
        return presenter.getEmailValidation().setInput(inputEmail.getText().toString()).isValid();
    }

    private boolean isPasswordValid() {
        return presenter.getPasswordValidation().setInput(inputPassword.getText().toString()).isValid();
    }

    private void updateSubmitButton() {
        if (canSubmit()) enableSubmitButton();
        else disableSubmitButton();
    }

    private boolean canSubmit() {
        // Evaluated left to right with short-circuiting; for example, a valid email and password
        // with the privacy box unchecked still yields false and keeps the button disabled.
        return isEmailValid() && isPasswordValid() && termsAccepted;
    }

    private void onPasswordFocusLost() {
        validatePassword();
    }

    private void onEmailFocusLost() {
        validateEmail();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SoftRegisterActivity.class);
    }

    private void onPasswordTextChanged(CharSequence text) {
        onPasswordChecked();
    }

    private void openPrivacyPolicy(String[] url, int position) {
        navigator.openWebView(this,
                getString(R.string.text_payment_terms_privacy),
                url[position], null);
    }

    private void onEmailTextChanged(CharSequence text) {
        onEmailChecked();
    }

    @Override
    public void onUpButton() {
        presenter.onCancel();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void openHome() {
        // finish removes this screen, so going back does not return to the form.
        navigator.openHome(this, false, true, false);
        finish();
    }

    /**
     * Only prepares the dialog; showSignupSuccess shows it later. Confirming it leads to
     * onSignupSuccess, while dismissing it does nothing.
     */
    public void showSignupDialog() {
        dialog.setTitleRes(R.string.title_dialog_signup_busplus);
        dialog.setConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                onSignupSuccess();
            }

            @Override
            public void onDismissed() {

            }
        });
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showSignupSuccess() {
        // Reads the email field at display time, so the body shows the text as typed rather than
        // the lower-cased value sent to register.
        dialog.setBodyFormat(R.string.text_dialog_signup_busplus, inputEmail.getText().toString());
        dialog.show();
    }

    @OnClick(R.id.buttonCreateAccount)
    public void onCreateAccountClick() {
        // Only the email is lower-cased; the password is sent as typed. canSubmit is checked again
        // here, and a failed check disables the button instead of registering.
        String email = inputEmail.getText().toString().toLowerCase();
        String password = inputPassword.getText().toString();
        if (canSubmit()) {
            presenter.register(email, password, promotionsAccepted, sendNewsletter);
        } else {
            disableSubmitButton();
        }
    }

    @OnCheckedChanged(R.id.checkPrivacyPolicy)
    public void onTermsAndConditionChecked(CompoundButton compoundButton, boolean isChecked) {
        termsAccepted = isChecked;
        updateSubmitButton();
    }

    @OnCheckedChanged(R.id.checkAlsaPromotions)
    public void onAlsaPromotionsChecked(CompoundButton compoundButton, boolean isChecked) {
        promotionsAccepted = isChecked;
    }

    public void validateEmail() {
        if (isEmailValid()) {
            showEmailValid();
        } else {
            showEmailError();
        }
    }

    /**
     * Used on focus loss: an invalid password shows the length message, whereas onPasswordChecked,
     * run on each text change, only marks the field invalid.
     */
    public void validatePassword() {
        if (isPasswordValid()) {
            showPasswordValid();
        } else {
            showPasswordLengthError();
        }
    }

    /**
     * Unlike validateEmail, this also refreshes the submit button, which is why it is the path
     * taken on text changes.
     */
    public void onEmailChecked() {
        if (isEmailValid()) showEmailValid();
        else showEmailError();
        updateSubmitButton();
    }

    public void onPasswordChecked() {
        if (isPasswordValid()) showPasswordValid();
        else showPasswordError();
        updateSubmitButton();
    }

    public void onSignupSuccess() {
        // Only the password is passed on, inside a new UserViewModel given to the BusPlus screen.
        navigator.openBusPlusRegistry(this, new UserViewModel(inputPassword.getText().toString()));
        finish();
    }

    public void uncheckBoxes() {
        checkPrivacyPolicy.setChecked(false);
        checkAlsaPromotions.setChecked(false);
    }

    public void disableSubmitButton() {
        buttonCreateAccount.setEnabled(false);
    }

    public void enableSubmitButton() {
        buttonCreateAccount.setEnabled(true);
    }

    public void showEmailValid() {
        inputEmail.hideError();
        inputEmail.markValid();
    }

    public void showEmailError() {
        inputEmail.markInvalid();
    }

    public void showPasswordValid() {
        inputPassword.hideError();
        inputPassword.markValid();
    }

    public void showPasswordError() {
        inputPassword.markInvalid();
    }

    public void showPasswordLengthError() {
        String minlengthError = inputPassword.getResources().getString(R.string
                .rule_minlength_error, 7);
        inputPassword.showError(minlengthError);
    }
}
