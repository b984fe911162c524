/*
 * Android screen where the user enters an ID, picks email or SMS recovery and asks for a recovery
 * message. Input goes to RecoveryPasswordPresenter, and the presenter's callbacks are drawn back
 * here by enabling the button, switching group visibility, showing the dialog or navigating. In
 * onCreate the views are set up first, with the button disabled, and then the activity hands
 * itself to the presenter as its model. After that, edits to the ID field and clicks on the radio
 * buttons push the ID and recovery type to the presenter, which decides whether the button is
 * enabled. Widget fields are filled by RecoveryPasswordActivity_ViewBinding, and presenter,
 * toolbar and dialog by RecoveryPasswordActivity_MembersInjector.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.presentation.toolbar.AlsaToolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;

import utils.FormatUtils;

import recovery.usecases.RecoveryCodeCallable;

public class RecoveryPasswordActivity extends DetailsActivity implements RecoveryPasswordView, AlsaToolbar.OnToolbarListener {
    /**
     * Injected rather than bound. Through the listeners set in initViews, it must be non-null
     * before the first text change or radio click.
     */
    RecoveryPasswordPresenter presenter;
    @BindView(R.id.buttonQuickSignUp) TransparentButton buttonQuickSignUp;
    @BindView(R.id.buttonRecoverPassword) RedButton buttonRecoverPassword;
    @BindView(R.id.editUserID) EditLayout editUserID;
    @BindView(R.id.textForwardEmail) AppCompatTextView textForwardEmail;
    @BindView(R.id.linearUserDocument) LinearLayout linearUserDocument;
    @BindView(R.id.radioButtonEmail) RadioButton radioButtonEmail;
    @BindView(R.id.textRadioButtonEmail) TextView textRadioButtonEmail;
    @BindView(R.id.radioButtonSms) RadioButton radioButtonSms;
    @BindView(R.id.textRadioButtonSms) TextView textRadioButtonSms;
    @BindView(R.id.textNoEmail) TextView textNoEmail;
    @BindView(R.id.rootView) ConstraintLayout rootView;
    AlsaToolbar toolbar;
    /**
     * A single dialog instance is reused by every showDialog call.
     */
    public OneButtonDialog dialog;
    @BindView(R.id.groupForm) Group groupForm;
    @BindView(R.id.groupSuccess) Group groupSuccess;

    public static Intent createIntent(Context context) {
        return new Intent(context, RecoveryPasswordActivity.class);
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return 2131558475;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initToolbar dereferences toolbar and the setup methods dereference bound widgets, so
        // injection and view binding must both be done by the time super.onCreate returns.
        initViews();

        // Attach presenter
        presenter.updateModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        logCustomEvent("Inicio Recuperar Contrasena Travelplus", "Travelplus", "Login Travelplus");
    }

    private void initToolbar() {
        toolbar.setListener(this);
        toolbar.setTitle(2131953563);
        setupToolbar(toolbar);
    }

    @Override
    public void showSuccess() {
        linearUserDocument.setVisibility(View.GONE);
        groupForm.setVisibility(View.GONE);
        groupSuccess.setVisibility(View.VISIBLE);

        logCustomEvent("Email Enviado Recuperar Contrasena Travelplus", "Travelplus", "Login Travelplus");
    }

    @Override
    protected BasePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void enableRecoverButton() {
        buttonRecoverPassword.setEnabled(true);
    }

    @Override
    public void disableRecoverButton() {
        buttonRecoverPassword.setEnabled(false);
    }

    @Override
    public void navigateToResult(String type, String token, String phone, String userId) {
        navigator.navigateToResult(this, type, token, phone, userId);
        finish();
    }

    @Override
    public void showDialog(String message) {
        this.dialog.setBodyText(message);
        this.dialog.setClosable(true);
        this.dialog.setConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.hide();
            }

            public void onCancel() {
            }
        });
        this.dialog.show();
    }

    @OnClick(R.id.buttonQuickSignUp)
    void onClickButtonQuickSignUp() {
        navigator.openRegister(this);
        logEvent("interaction", analytics.buildLinkInteractionBundle("Registrar en Travelplus", "Undefined", "Link"));
    }

    @OnClick(R.id.buttonRecoverPassword)
    void onClickButtonRecoverPassword() {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Recuperacion contraseña", "CTA recuperar contraseña", this.buttonRecoverPassword.getText().toString()));

        FormatUtils.hideKeyboard(this, this.rootView);
        presenter.recover();
    }

    @OnClick(R.id.textNoEmail)
    void onClickNoEmail() {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Recuperacion contraseña", "CTA olvidar email y telefono", this.textNoEmail.getText().toString()));

        navigator.openWebView(this, "", "https://www.travel.example/contacto/travelplus", null);
    }

    private void initViews() {
        // disableRecoverButton runs before any listener is attached, so the screen starts with the
        // button off until the presenter sees both an ID and a type.
        initToolbar();
        disableRecoverButton();
        setupSignUpText();
        setupUserIdListener();
        setupForwardText();
        setupRadioListeners();
    }

    private void setupSignUpText() {
        String noAccount = getString(2131953312);
        String signUp = getString(2131953425);

        SpannableString spannableText = new SpannableListBuilder(this).colorText(noAccount + " " + signUp, signUp, 2131099771);
        buttonQuickSignUp.setText(spannableText);
    }

    private void setupUserIdListener() {
        // The presenter gets a fresh userId, and re-evaluates the button, on every text change.
        this.editUserID.setTextChangedListener(data -> onUserIdChanged(data));
    }

    private void setupForwardText() {
        // The words array has one entry, so only that single resource string is made clickable
        // inside the existing text of textForwardEmail.
        String[] words = {getString(2131952964)};

        // LinkMovementMethod is needed for ClickableSpans in a TextView to receive taps. Without
        // it, the resend link would render but never call onResendEmailClicked.
        textForwardEmail.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableText = new SpannableListBuilder(this).buildSpannableListStringClickable(textForwardEmail.getText().toString(), words, 2131100823, i -> {
            onResendEmailClicked(i);
        });
        textForwardEmail.setText(spannableText, TextView.BufferType.SPANNABLE);
    }

    private void setupRadioListeners() {
        // The two radio buttons are coordinated by hand. Each click handler unchecks the other
        // button, so at most one stays checked.
        this.radioButtonEmail.setOnClickListener(v -> onEmailSelected(v));
        this.radioButtonSms.setOnClickListener(v -> onSmsSelected(v));
    }

    private void onUserIdChanged(CharSequence data) {
        // The callback's data argument is ignored and the text is read again from editUserID, so
        // the presenter always gets the field's current full text.
        presenter.setUserId(editUserID.getText().toString());
    }

    private void onResendEmailClicked(int i) {
        // Sets the presenter flag before recovering, so an ItemGroup error from this attempt is
        // also shown in a dialog. The presenter never clears the flag, so it stays on for every
        // later recover call.
        this.presenter.enableErrorDialog();
        presenter.recover();

        logEvent("interaction", analytics.buildLinkInteractionBundle("Reenviar email Recuperar Contrasena", "Undefined", "Link"));
    }

    private void onEmailSelected(View v) {
        FormatUtils.hideKeyboard(this, this.rootView);

        // The type is pushed only when the button ends up checked after the click. Selecting EMAIL
        // sets the presenter's type, and that call re-evaluates the recover button.
        if (this.radioButtonEmail.isChecked()) {
            analytics.logEvent("interaction", analytics.buildInteractionBundle("Recuperacion contraseña", "Email", this.textRadioButtonEmail.getText().toString()));

            this.radioButtonSms.setChecked(false);
            this.presenter.setRecoveryType(RecoveryCodeCallable.RecoveryType.EMAIL);
        }
    }

    private void onSmsSelected(View v) {
        FormatUtils.hideKeyboard(this, this.rootView);

        // Mirrors onEmailSelected with SMS. A click that leaves the button unchecked changes
        // nothing.
        if (this.radioButtonSms.isChecked()) {
            analytics.logEvent("interaction", analytics.buildInteractionBundle("Recuperacion contraseña", "Mensaje de texto", this.textRadioButtonSms.getText().toString()));

            this.radioButtonEmail.setChecked(false);
            this.presenter.setRecoveryType(RecoveryCodeCallable.RecoveryType.SMS);
        }
    }
}
