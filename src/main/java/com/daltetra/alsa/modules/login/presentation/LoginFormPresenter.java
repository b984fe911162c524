/*
 * Decides how the login screen behaves behind LoginFormView. The constructor builds five job
 * pipelines, for email login, email sign-up with a ticket, Google login, activation from a link
 * and the card list, and subscribes each to the same subscriber. Public methods load credentials
 * into the matching use case, then execute its pipeline. The four user pipelines share
 * onUserResolved on success and onLoginError on failure. The flags loggedIn, registerMode and
 * redirecting, set by setLinked, onRegisterStarted and setRedirecting, choose where the view goes
 * next.
 */
package com.daltetra.alsa.modules.login.presentation;

import app.login.usecase.EmailLoginCallable;
import app.login.usecase.GoogleRegisterCallable;
import app.login.usecase.SavedLoginCallable;
import app.login.usecase.SessionLoginCallable;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import mapper.PaymentTypeMapper;

import injection.AppViewInjector;

import deeplink.DeepLinkParser;

import app.contents2.LoginContentFetcher;

import app.mapping2.CancelInfoMapper;

import app.contents.model.ContentLanguageModel;
import app.contents.model.ContentsListModel;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.login.domain.models.SocialUserModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import jobevents.ItemGroup;
import jobevents.JobError;

import bonds.BondModel;

import requests.LoginRequest;

import tracking.TrackingEvent;

import java.util.ArrayList;

public class LoginFormPresenter extends BasePresenter<LoginFormView> {

    private final JobInvoker lifecycle;
    private final EventJobExecution subscriber;
    private final SessionLoginCallable loginUseCase;
    private final GoogleRegisterCallable socialLoginUseCase;
    private final EmailLoginCallable signUpUseCase;
    private final DeepLinkParser deepLinkReader;
    private final SavedLoginCallable tokenStorage;
    private JobExecution<UserModel> loginFlow;
    private JobExecution<UserModel> activationFlow;
    private JobExecution<UserModel> signUpFlow;
    private JobExecution<UserModel> socialLoginFlow;
    private JobExecution<ContentsListModel> cardsFlow;
    private final LoginContentFetcher cardsSource;
    /**
     * Null until loginWithGoogle first runs and never reset afterwards.
     */
    private SocialUserModel socialUser;
    /**
     * Boxed flags that all start false; loggedIn comes only from setLinked, registerMode from
     * onRegisterStarted and redirecting from setRedirecting, and none is ever cleared.
     */
    private Boolean loggedIn = false;
    private Boolean registerMode = false;
    private Boolean redirecting = false;
    private final PaymentTypeMapper<ContentLanguageModel, BondModel> cardMapper;

    public LoginFormPresenter(AppViewInjector viewInjector,
                              JobInvoker lifecycle,
                              SessionLoginCallable loginCallable,
                              GoogleRegisterCallable socialLoginCallable,
                              EmailLoginCallable signUpCallable,
                              EventJobExecution subscriber,
                              DeepLinkParser deepLinkReader,
                              SavedLoginCallable tokenStorage,
                              LoginContentFetcher cardsSource,
                              CancelInfoMapper cardInfoMapper) {
        super(viewInjector);
        this.lifecycle = lifecycle;
        this.subscriber = subscriber;
        loginUseCase = loginCallable;
        socialLoginUseCase = socialLoginCallable;
        signUpUseCase = signUpCallable;
        this.deepLinkReader = deepLinkReader;
        this.tokenStorage = tokenStorage;
        this.cardsSource = cardsSource;
        // Turns each content language into a BondModel from its title and url, which is what the
        // card list shows.
        this.cardMapper = new PaymentTypeMapper<>(language -> new BondModel(language.getTitle(), language.getUrl()));
        // Each pipeline is built and subscribed here once, so later execute calls reuse the same
        // pipeline and handlers.
        initLoginFlow();
        initSocialFlow();
        initSignUpFlow();
        initActivationFlow();
        initCardsFlow();
    }

    private void initActivationFlow() {
        activationFlow = new JobExecution<>(tokenStorage)
                .onSuccess(model -> onUserResolved(model))
                .onError(JobError.class, error -> onLoginError(error))
                .subscribe(subscriber);
    }

    private void initCardsFlow() {
        cardsFlow = new JobExecution<>(cardsSource)
                .onSuccess(model -> onCardsLoaded(model))
                .subscribe(subscriber);
    }

    private void initLoginFlow() {
        loginFlow = new JobExecution<>(loginUseCase)
                .onSuccess(user -> onUserResolved(user))
                .onError(JobError.class, error ->
                        onLoginError(error))
                .subscribe(subscriber);
    }

    private void initSocialFlow() {
        socialLoginFlow = new JobExecution<>(socialLoginUseCase)
                .onSuccess(user -> onUserResolved(user))
                .onError(JobError.class, error ->
                        onLoginError(error))
                .subscribe(subscriber);
    }

    private void onCardsLoaded(ContentsListModel cards) {

        // Null or empty languages show nothing, so any list already on screen stays.
        if (cards.getLanguages() != null &&
                !cards.getLanguages().isEmpty()) {

            final ArrayList<BondModel> mappedCards =
                    cardMapper.map(cards.getLanguages());
            getModel().showUserList(mappedCards);
        }
    }

    private void onUserResolved(UserModel user) {

        // Checked in this order. A user with no password and no Google id only gets the email
        // filled in. Otherwise redirecting wins, then loggedIn or registerMode finish with
        // success. Only a user for whom isJalraVikUser is true finishes the login, with SIGN_UP
        // when isFromRegister, else LOGIN. Any other user causes no navigation.
        if (!user.hasPassword() && user.getGoogleSocialId() == null) {

            getModel().setEmail(user.getEmail());

        } else if (redirecting) {

            getModel().goToBuyPasses();
        } else {
            if (loggedIn || registerMode) {
                getModel().finishWithSuccess();
            } else {
                if (user.isJalraVikUser()) {
                    if(user.isFromRegister()){
                        getModel().finishLogin(TrackingEvent.SIGN_UP);
                    }else{
                        getModel().finishLogin(TrackingEvent.LOGIN);
                    }

                }

            }
        }

        // Tracking runs on every path, including the setEmail one; a non-PLUS user is reported as
        // UNKNOWN with an empty card, which the view records as not registered.
        if (user.getType().equals(TypeUser.PLUS)) {
            getModel().trackUser(user.getType(), user.getCardNumber());
        } else {
            getModel().trackUser(TypeUser.UNKNOWN, "");
        }
    }

    /**
     * Codes 910 and 930 reuse socialUser from the last loginWithGoogle call. Any other error (not
     * an item group, an empty group or any other code) reaches showError.
     */
    private void onLoginError(JobError jobError) {

        if (jobError instanceof ItemGroup) {
            final ItemGroup items = (ItemGroup) jobError;
            if (!items.getItems().isEmpty()) {
                // Only the first item's code is read.
                final int code = items.getItems().get(0).getCode();

                switch (code) {

                    case 910:

                        getModel().showSocialUser(socialUser);
                        return;
                    case 930:

                        getModel().goToSocialRegister(socialUser);
                        return;
                    default:
                        break;
                }

            }
        }

        getModel().showError(jobError);

    }

    private void initSignUpFlow() {
        signUpFlow = new JobExecution<>(signUpUseCase)
                .onSuccess(user -> onUserResolved(user))
                .onError(JobError.class, error ->
                        onLoginError(error))
                .subscribe(subscriber);

    }

    public void loginWithGoogle(SocialUserModel user) {
        // socialUser is stored before the pipeline starts so the error handler can use it, and the
        // use case must hold its credentials before execute, since execute takes none.
        socialUser = user;
        socialLoginUseCase.setCredentials(user.getEmail(),
                user.getIdToken(), "GOOGLE");
        socialLoginFlow.execute(lifecycle);
    }

    public void loginWithEmail(LoginRequest loginData) {
        // A ticket selects the sign-up pipeline; without one a plain login runs with the inverse
        // of loggedIn as the third argument. Example: after setLinked(true) the login use case
        // gets false.
        if (loginData.ticket != null) {

            signUpUseCase.setCredentials(loginData.getEmail(),
                    loginData.password, loginData.ticket);
            signUpFlow.execute(lifecycle);

        } else {

            loginUseCase.setCredentials(loginData.getEmail(),
                    loginData.password, !loggedIn);
            loginFlow.execute(lifecycle);
        }
    }

    @Override
    protected void onModelUpdated() {
        // Inserts the form first, then styles the sign-up button.
        getModel().showLoginForm();
        getModel().setupSignUpButton();
    }

    public void onBack() {

        // loggedIn outranks registerMode; with neither flag set the user is sent home.
        if (loggedIn) {

            getModel().finishWithSuccess();

        } else if (registerMode) {

            getModel().cancelLogin();
        } else {

            getModel().goToHome();
        }
    }

    public void onSignUpClicked() {

        getModel().goToPasses();
    }

    public void onActivationLink(String url) {

        // Activation runs only when the url parses and its token parameter is not empty; otherwise
        // the link is ignored without telling the view.
        if (deepLinkReader.parseUrl(url)) {

            final String email = deepLinkReader.getTokenParam();
            if (!email.isEmpty()) {
                tokenStorage.setEmail(email);
                activationFlow.execute(lifecycle);
            }
        }
    }

    public void setRedirecting() {

        redirecting = true;
    }

    public void setLinked(Boolean linked) {

        this.loggedIn = linked;

        // Only true hides the sign-up button and bottom bar; false just records the flag and shows
        // nothing again.
        if (linked) {

            getModel().hideSignUpButton();
            getModel().hideBottomNavigation();
        }
    }

    public void refreshCards() {

        cardsFlow.execute(lifecycle);
    }

    public void onForgotPassword() {

        getModel().openPasswordRecovery();
    }

    public void onRegisterStarted() {

        // Set before the view changes, so a login that resolves afterwards finishes with success
        // instead of opening booking.
        registerMode = true;
        getModel().hideSignUpButton();
        getModel().hideBottomNavigation();

    }
}
