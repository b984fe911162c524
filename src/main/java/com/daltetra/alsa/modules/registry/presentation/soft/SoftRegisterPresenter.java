/*
 * Drives the sign-up screen through three job chains built once in the constructor and run against
 * the shared JobInvoker. register loads the new user into the registration call and the same email
 * and password into the session login, then runs the registration. A successful registration runs
 * the login, and a successful login asks the view to show the signup-success dialog. Separately,
 * onModelUpdated runs the login use case, whose success sends the view home. DomainError failures
 * reach the view through showError, except in the user chain, where one only logs an analytics
 * event.
 */
package com.daltetra.alsa.modules.registry.presentation.soft;

import jobs.JobExecution;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import jobevents.ItemGroup;
import injection.AppViewInjector;
import com.daltetra.alsa.app.domain.errors.models.DomainError;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation;
import com.daltetra.alsa.modules.login.domain.LoginUseCase;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import app.state.BooleanState;
import app.calls.RegisterUserCall;
import shared.models.JalraVikUserModel;
import app.login.usecase.SessionLoginCallable;

public class SoftRegisterPresenter extends BasePresenter<SoftRegisterView> {

    protected final JobInvoker appContext;
    protected final EventJobExecution emailValidation;
    private final RegisterUserCall registerUseCase;
    private final InputEmailValidation inputEmailValidation;
    private final InputPasswordValidation passwordValidation;
    private JobExecution<BooleanState> registerSubscription;

    private LoginUseCase loginUseCase;
    private JobExecution<UserModel> userSubscription;
    private final SessionLoginCallable sessionLoginUseCase;
    private JobExecution<UserModel> loginSubscription;

    public SoftRegisterPresenter(AppViewInjector scheduler,
                                 JobInvoker appContext,
                                 EventJobExecution emailValidation,
                                 RegisterUserCall registerUseCase,
                                 InputEmailValidation inputEmailValidation,
                                 InputPasswordValidation passwordValidation,
                                 LoginUseCase loginUseCase,
                                 SessionLoginCallable sessionLoginUseCase) {
        super(scheduler);
        this.appContext = appContext;
        this.emailValidation = emailValidation;
        this.registerUseCase = registerUseCase;
        this.inputEmailValidation = inputEmailValidation;
        this.passwordValidation = passwordValidation;
        this.loginUseCase = loginUseCase;
        this.sessionLoginUseCase = sessionLoginUseCase;
        // The chains are built in the constructor, so register can be executed before any view is
        // attached.
        subscribeRegister();
        subscribeUser();
        subscribeLogin();
    }

    private void trackRegistration(DomainError domainError) {
        // The error argument is ignored; every DomainError in the user chain logs the same event.
        analytics.logEvent("acceso_y_registro", analytics.buildInteractionBundle("pre_inicio", "bienvenida", "registro_con_email"));
    }

    private void onRegisterResult(BooleanState registryModel) {
        // The new account is signed in, so the BusPlus form that the dialog opens loads it.
        loginSubscription.execute(appContext);
    }

    private void showValidationError(DomainError domainError) {
        getView().showError(domainError);
    }

    private void onUserReady(UserModel userModel) {
        getView().openHome();
    }

    /**
     * Both DomainError and ItemGroup failures end in view.showError, the first through
     * showValidationError.
     */
    private void subscribeRegister() {
        registerSubscription = new JobExecution<>(registerUseCase)
                .withErrorHandler(emailValidation)
                .onSuccess((result) -> onRegisterResult(result))
                .onError(DomainError.class, (error) -> showValidationError(error))
                .onError(ItemGroup.class, (error) -> getView().showError(error));
    }

    private void subscribeUser() {
        userSubscription = new JobExecution<>(loginUseCase)
                .onError(DomainError.class, (error) -> trackRegistration(error))
                .onSuccess((model) -> onUserReady(model))
                .withErrorHandler(emailValidation);
    }

    /**
     * Uses the credentials set in register, so it is meaningful only after a register call.
     */
    private void subscribeLogin() {
        loginSubscription = new JobExecution<>(sessionLoginUseCase)
                .withErrorHandler(emailValidation)
                .onSuccess((model) -> getView().showSignupSuccess())
                .onError(DomainError.class, (error) -> showValidationError(error));
    }

    public void register(String email,
                         String password,
                         boolean promotionsAccepted,
                         boolean sendNewsLetters) {
        // Only the email, password and two consent flags are filled in; every other field of the
        // model is null.
        registerUseCase.setUser(new JalraVikUserModel(null, null, null, null, email, password, null, null,
                promotionsAccepted, sendNewsLetters, null, null));
        // Credentials are set before the registration runs because its success immediately runs
        // loginSubscription, which reads them.
        sessionLoginUseCase.setCredentials(email, password, Boolean.FALSE);
        registerSubscription.execute(appContext);
    }

    @Override
    protected void onModelUpdated() {
        // Runs each time the model is updated; a success leads to openHome, which finishes the
        // activity.
        userSubscription.execute(appContext);
    }

    /**
     * Returned by reference and reused by the activity for every check, so each check overwrites
     * the object's input.
     */
    public InputEmailValidation getEmailValidation() {
        return inputEmailValidation;
    }

    public InputPasswordValidation getPasswordValidation() {
        return passwordValidation;
    }

    public void onCancel() {
        // Tied to the toolbar's up button; the view simply finishes.
        getView().close();
    }
}
