/*
 * Abstract Android screen that draws the login form and carries out what LoginFormPresenter
 * decides. Taps, back presses and sign-in results go to the presenter. The presenter calls back
 * through the LoginFormView methods to show the form, fill in the email, show errors, set
 * analytics properties or leave the screen. Google sign-in uses the Identity One Tap client:
 * onGoogleSignIn starts a request, the returned intent is launched with request code 1001, and
 * onActivityResult turns the credential into a SocialUserModel. The toolbar and presenter must
 * already be set when onCreate runs, and subclasses supply the toolbar title.
 */
package com.daltetra.alsa.modules.login.presentation;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.base.BaseActivity;
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.login.domain.models.SocialUserModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.presentation.form.LoginWrapperFormView;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;
import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity;

import app.presentation.notifications.DialogListener;
import toolbar.AppToolbar;

import jobevents.ItemGroup;
import jobevents.JobError;

import java.util.ArrayList;

import tracking.TrackingEvent;

import requests.LoginRequest;

import bonds.BondModel;

public abstract class LoginFormActivity extends BaseActivity implements LoginFormView,
        AppToolbar.ToolbarListener, LoginWrapperFormView.Navigation {

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.wrapper_form)
    ViewGroup wrapperForm;
    @BindView(R.id.login_scroll)
    NestedScrollView loginScroll;
    @BindView(R.id.button_quick_sign_up)
    TransparentButton buttonQuickSignUp;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;

    /**
     * Holds the form content; showLoginForm inserts its root view into wrapperForm, and most form
     * updates from the presenter go through it.
     */
    LoginWrapperFormView loginWrapperFormView;
    LoginFormPresenter presenter;
    AppToolbar toolbar;
    OneButtonDialog dialog;
    Navigator navigator;

    private SignInClient signInClient;
    private BeginSignInRequest signInRequest;
    /**
     * Set only when a result with request code 5 comes back OK; finishLogin passes it on when it
     * opens booking.
     */
    private boolean registrationComplete = false;

    @Override
    public int getLayoutId() {
        return 2131558456;
    }

    @Override
    public void finishLogin(TrackingEvent eventLabel) {

        // eventLabel is not used here: every finish opens booking with the same fixed flags plus
        // registrationComplete, then closes this screen.
        navigator.openBookingFromLogin(this,
                true,
                registrationComplete,
                false);

        finish();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBondSelected(BondModel bond) {
        navigator.openWebInformationWithUrl(this,
                bond.getName(), bond.getUrl());
    }

    @Override
    public void hideBottomNavigation() {
        // INVISIBLE keeps the bar's space in the layout, unlike hideSignUpButton, which uses GONE.
        bottomNavigation.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUpButton() {
        handleBack();
    }

    @Override
    public void onForgottenPasswordClicked() {
        logEvent("interaction", analytics.buildLinkInteractionBundle("Olvidar contrasena",
                "Undefined", "Link"));
        presenter.onForgotPassword();
    }

    @Override
    public void showSocialUser(SocialUserModel user) {
        loginWrapperFormView.showSocialUser(user);
        logCustomEvent("Inicio login Google", "Rideclub", "Login Rideclub");
    }

    @Override
    public void showLoginForm() {
        // Must run only once: the listener is set first so form events reach this activity, and
        // the root view is added to wrapperForm on each call.
        loginWrapperFormView.setListener(this);
        wrapperForm.addView(loginWrapperFormView.getRootView());
    }

    @Override
    public void onSocialLoginRequested() {
        logEvent("interaction", analytics.buildLinkInteractionBundle("Confirmar iniciar sesion con Google ",
                "Undefined", "Button"));
    }


    @Override
    public void goToBuyPasses() {
        // Sets RESULT_OK and finishes first; finish only schedules the close, so the passes screen
        // still opens from here.
        finishWithSuccess();
        navigator.openEditPasses(this, EditPassesActivity.PassesFlow.BUY_PASSES);
    }

    @Override
    public void goToHome() {
        navigator.openBookingHome(this);
        finish();
    }

    @Override
    public void onLogin(LoginRequest loginData) {
        logEventWithParams(TrackingEvent.LOGIN, "Mail", "02 - Inicio login - iniciar sesion Rideclub");
        presenter.loginWithEmail(loginData);
    }

    @Override
    public void trackUser(final TypeUser user, String cardNumber) {
        // Example: PLUS with card "123" sets userRegistered yes and userId 123. PLUS with an empty
        // card, or any other type, sets only userRegistered no.
        if (user.equals(TypeUser.PLUS) && !TextUtils.isEmpty(cardNumber)) {
            analytics.setUserProperty(
                    "userRegistered", "yes");
            analytics.setUserProperty(
                    "userId", cardNumber);
        } else {
            analytics.setUserProperty("userRegistered", "no");
        }
    }

    @Override
    public void openPasswordRecovery() {
        navigator.openRecoveryPassword(this);
    }

    /**
     * For subclasses: after this call a successful login goes to buying passes instead of
     * finishing, and refreshCards asks for the list that later arrives in showUserList.
     */
    protected void prepareLoginForm() {
        loginWrapperFormView.showBondsView();
        presenter.setRedirecting();
        presenter.refreshCards();
    }

    /**
     * Register mode makes the presenter finish with success or cancel instead of going home. It
     * also hides the sign-up button and bottom bar before the ticket form for this email appears.
     */
    protected void showEmailLogin(String email) {
        presenter.onRegisterStarted();
        loginWrapperFormView.showTicketLogin(email);
    }

    @Override
    public void onSocialUserLoaded() {
        logCustomEvent("Inicio login Google", "Rideclub", "Login Rideclub");
    }

    @Override
    public void cancelLogin() {
        // The caller gets RESULT_CANCELED here and RESULT_OK from finishWithSuccess, both with an
        // empty Intent.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void setupSignUpButton() {
        String signUpText = getString(2131953312);
        String highlightedText = getString(2131953425);

        // Joins the two strings with a space and colours only the highlighted part; the rest of
        // the text gets the same colour resource below.
        SpannableString spannableString = new SpannableListBuilder(this)
                .colorText(signUpText + " " + highlightedText, highlightedText, 2131099771);

        buttonQuickSignUp.setText(spannableString);
        buttonQuickSignUp.setTextColor(ContextCompat.getColor(this, 2131099771));
        loginScroll.setNestedScrollingEnabled(false);
    }

    protected abstract String getToolbarTitle();

    @Override
    public void onCancel() {
        cancelLogin();
    }

    @Override
    public void finishWithSuccess() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks run for every result. The 1001 branch ignores resultCode, so a cancelled One
        // Tap also reaches handleGoogleSignInResult, where the failure is caught and logged.
        if(resultCode==Activity.RESULT_OK && requestCode==5){
            registrationComplete=true;
        }
        if (requestCode == 1001) {
            handleGoogleSignInResult(data);
        }
    }

    @OnClick(R.id.button_quick_sign_up)
    public void onClickButtonQuickSignUp() {
        logEvent("interaction", analytics.buildLinkInteractionBundle("Registrar en Rideclub",
                "Undefined", "Link"));
        presenter.onSignUpClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the toolbar is installed, then the presenter gets this view, then the
        // sign-in client is built before any onGoogleSignIn can use it, and the back callback
        // comes last.
        super.onCreate(savedInstanceState);
        setupToolbar();
        presenter.updateModel(this);
        initGoogleSignIn();
        registerBackHandler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        logCustomEvent("Inicio login Rideclub", "Rideclub", "Login Rideclub");
        logEventWithParams(TrackingEvent.LOGIN, "Mail", "01 - Inicio login Rideclub");
    }

    @Override
    public void goToPasses() {
        navigator.openLoyaltyRegister(this);
    }

    @Override
    public void goToSocialRegister(SocialUserModel user) {
        navigator.openLoyaltyRegisterWithSocialUser(this, user);
    }

    @Override
    public void hideSignUpButton() {
        buttonQuickSignUp.setVisibility(View.GONE);
    }

    @Override
    public void showError(JobError jobError) {
        // Only the first item of an ItemGroup is read. It is computed once and captured by the
        // listener below, so the secondary button logs only in this case.
        final boolean activationError =
                jobError instanceof ItemGroup &&
                        ((ItemGroup) jobError).getItems()
                                .get(0).getCode() == 513;

        if (activationError) {
            logCustomEvent(
                    "Error login activacion email",
                    "Rideclub",
                    "Registro Rideclub"
            );

        } else if (jobError instanceof ItemGroup &&
                ((ItemGroup) jobError).getItems()
                        .get(0).getCode() == 0) {
            logCustomEvent(
                    "Error login Rideclub",
                    "Rideclub",
                    "Login Rideclub"
            );
            logEvent("error_custom", analytics.buildErrorBundle("Contrasena incorrecta", "Login"));
        }

        handleNotification(jobError, new DialogListener() {
            @Override
            public void onPrimaryClick() {
                // The primary button only hides the loader.
                hideLoader();
            }

            @Override
            public void onSecondaryClick() {
                if (jobError instanceof ItemGroup) {
                    // Codes 513 and 514 make the secondary button open the web login page; other
                    // codes do nothing here beyond the optional log below.
                    if (((ItemGroup) jobError).getItems()
                            .get(0).getCode() == 513 ||
                            ((ItemGroup) jobError).getItems()
                                    .get(0).getCode() == 514) {
                        openWebLoginPage();
                    }
                }

                if (activationError) {
                    logEvent("interaction", analytics.buildLinkInteractionBundle("Aceptar error login activacion email",
                            "Undefined", "Button"));
                }
            }

            @Override
            public void onNeutralClick() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Reads the One Tap credential from the result Intent and starts a Google login only when it
     * carries an id token. An ApiException is only logged, so no login starts and nothing reaches
     * the user.
     */
    private void handleGoogleSignInResult(Intent data) {
        try {
            final SignInCredential credential = signInClient.getSignInCredentialFromIntent(data);

            final SocialUserModel user = new SocialUserModel(credential.getGoogleIdToken(),
                    credential.getId(), credential.getGivenName(), credential.getFamilyName());
            if (user.getIdToken() != null) {
                presenter.loginWithGoogle(user);
            }
        } catch (ApiException e) {
            Log.w(TrackingAppCompatActivity.TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    private void startGoogleOneTap(BeginSignInResult result) {
        try {
            logEvent("interaction", analytics.buildLinkInteractionBundle("Iniciar sesion con Google",
                    "Undefined", "Button"));
            // 1001 must match the check in onActivityResult; the trailing arguments pass no
            // fill-in intent, no flag changes and no extra flags.
            startIntentSenderForResult(result.getPendingIntent().getIntentSender(), 1001,
                    null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Log.e(TrackingAppCompatActivity.TAG, "Couldn't start One Tap UI: " + e.getLocalizedMessage());
        }
    }


    private void setupToolbar() {

        // The listener is set before setup so up presses reach onUpButton; the same toolbar is
        // both added to the app bar and made the action bar.
        toolbar.setListener(this);
        toolbar.setTitle(getToolbarTitle());
        toolbar.setup();
        appBarLayout.addView(toolbar.getToolbar());
        setSupportActionBar(toolbar.getToolbar());

    }

    private void handleBack() {
        // Back press and the toolbar up button both end here, so the presenter alone chooses
        // between finishing, cancelling and going home.
        presenter.onBack();
    }

    private void openWebLoginPage() {
        navigator.openWebInformationWithJavascript(
                this,
                getString(2131953305),
                "https://www.bus-operator.example/rideclub-login",
                "javascript:(function () { $('#collapseLogin').collapse('toggle'); $('#login').addClass('active'); })()");
    }

    private void registerBackHandler() {
        // Tied to this activity's lifecycle and enabled from the start, so the system back action
        // never closes the screen by itself.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBack();
            }
        });
    }

    private void initGoogleSignIn() {
        signInClient = Identity.getSignInClient(this);
        // Asks for a Google id token for the server client id resource and offers every account on
        // the device, not only ones already authorised.
        signInRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        // Your server's client ID, not your Android client ID.
                        .setServerClientId(getString(2131952531))
                        .setFilterByAuthorizedAccounts(false)
                        .build())
                .build();

    }

    @Override
    public void onGoogleSignIn() {
        // Needs initGoogleSignIn to have run; success launches the One Tap UI, and failure is only
        // logged at debug level.
        signInClient.beginSignIn(signInRequest)
                .addOnSuccessListener(this, result -> startGoogleOneTap(result))
                .addOnFailureListener(this, e -> Log.d(TrackingAppCompatActivity.TAG, e.getLocalizedMessage()));
    }

    @Override
    public void showUserList(ArrayList<BondModel> users) {
        loginWrapperFormView.showBonds(users);
    }

    @Override
    public void setEmail(String email) {
        // Writes the email into the form's nick input; the presenter uses it when a resolved user
        // has neither a password nor a Google id.
        loginWrapperFormView.getNickInput().setText(email);
    }
}
