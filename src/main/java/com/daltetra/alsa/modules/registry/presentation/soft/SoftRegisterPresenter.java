package com.daltetra.alsa.modules.registry.presentation.soft;

import jobs.JobExecution;
import jobs.EventJobExecution;
import jobs.JobInvoker;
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

public class SoftRegisterPresenter extends BasePresenter<SoftRegisterView> {

    protected final JobInvoker appContext;
    protected final EventJobExecution emailValidation;
    private final RegisterUserCall registerUseCase;
    private final InputEmailValidation emailValidation2;
    private final InputPasswordValidation passwordValidation;
    private JobExecution<BooleanState> registerSubscription;

    private LoginUseCase loginUseCase;
    private JobExecution<UserModel> userSubscription;

    public SoftRegisterPresenter(AppViewInjector scheduler,
                                 JobInvoker appContext,
                                 EventJobExecution emailValidation,
                                 RegisterUserCall registerUseCase,
                                 InputEmailValidation emailValidation2,
                                 InputPasswordValidation passwordValidation,
                                 LoginUseCase loginUseCase) {
        super(scheduler);
        this.appContext = appContext;
        this.emailValidation = emailValidation;
        this.registerUseCase = registerUseCase;
        this.emailValidation2 = emailValidation2;
        this.passwordValidation = passwordValidation;
        this.loginUseCase = loginUseCase;
        // Both chains are built in the constructor, so register can be executed before any view is
        // attached.
        subscribeRegister();
        subscribeUser();
    }

    private void trackRegistration(DomainError domainError) {
        // The error itself is not used. Every DomainError from the login chain sends this same
        // fixed event.
        analytics.logEvent("acceso_y_registro", analytics.buildInteractionBundle("pre_inicio", "bienvenida", "registro_con_email"));
    }

    private void onRegisterResult(BooleanState registryModel) {
        getView().showSignupSuccess();
    }

    private void showValidationError(DomainError domainError) {
        getView().showError(domainError);
    }

    private void onUserReady(UserModel userModel) {
        getView().openHome();
    }

    private void subscribeRegister() {
        registerSubscription = new JobExecution<>(registerUseCase)
                .withErrorHandler(emailValidation)
                .onSuccess((result) -> onRegisterResult(result))
                .onError(DomainError.class, (error) -> showValidationError(error));
    }

    private void subscribeUser() {
        // The same ErrorHandler, emailValidation, is set on both chains.
        userSubscription = new JobExecution<>(loginUseCase)
                .onError(DomainError.class, (error) -> trackRegistration(error))
                .onSuccess((model) -> onUserReady(model))
                .withErrorHandler(emailValidation);
    }

    public void register(String email,
                         String password,
                         boolean promotionsAccepted,
                         boolean sendNewsLetters) {
        // The data must be set on the shared use case before execute. A second register call
        // overwrites it.
        registerUseCase.setUser(new JalraVikUserModel(null, null, null, null, email, password, null, null,
                promotionsAccepted, sendNewsLetters, null, null));
        registerSubscription.execute(appContext);
    }

    @Override
    protected void onModelUpdated() {
        // Runs the login use case on every attach. Success opens home and finishes the activity.
        userSubscription.execute(appContext);
    }

    public InputEmailValidation getEmailValidation() {
        return emailValidation2;
    }

    public InputPasswordValidation getPasswordValidation() {
        return passwordValidation;
    }

    public void onCancel() {
        getView().close();
    }
}
