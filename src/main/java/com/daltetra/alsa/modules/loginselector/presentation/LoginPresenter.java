/*
 * Base presenter for the login selector: maps view clicks to navigation calls and runs Facebook
 * login through loginUseCase. subscribe, called from the constructor, builds one reusable
 * JobExecution whose success path opens the next screen and whose DomainError path shows the
 * error, with tracker as error handler. loginWithFacebook then sets the use-case parameters and
 * executes that job on sessionManager.
 */
package com.daltetra.alsa.modules.loginselector.presentation;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import com.daltetra.alsa.app.domain.errors.models.DomainError;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.login.domain.LoginUseCase;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

public abstract class LoginPresenter<V extends LoginView> extends BasePresenter<V> {
    private final LoginUseCase loginUseCase;
    private JobExecution<UserModel> loginSubscription;
    protected final JobInvoker sessionManager;
    protected final EventJobExecution tracker;

    public abstract void requestFacebookLogin();

    public LoginPresenter(AppViewInjector appScheduler, JobInvoker journeyFlow, EventJobExecution errorHandler, LoginUseCase loginUseCase) {
        super(appScheduler);
        this.sessionManager = journeyFlow;
        this.tracker = errorHandler;
        this.loginUseCase = loginUseCase;
        subscribe();
    }

    @Override
    protected void onModelUpdated() {
    }

    public void onCloseClicked() {
        getView().finish();
    }

    public void onAccessWithEmailClicked() {
        // Delegates to the subclass hook; StandardLoginPresenter answers by asking the view to
        // show the login form.
        requestFacebookLogin();
    }

    public void onStartSearchingClicked() {
        getView().navigateToNext();
    }

    public void onRegisterClicked() {
        getView().navigateToRegistration();
    }

    private void onLoginSuccess(UserModel user) {
        // The returned user is not passed on; success only moves the view to the next screen.
        getView().navigateToNext();
    }

    private void showError(DomainError error) {
        getView().showError(error);
    }

    private void subscribe() {
        this.loginSubscription = new JobExecution<>(this.loginUseCase)
                .onSuccess(user -> onLoginSuccess(user))
                .onError(DomainError.class, error -> showError(error))
                .withErrorHandler(this.tracker);
    }

    public void loginWithFacebook(String userId, String token) {
        // Parameters must be set before execute, because the shared loginSubscription runs
        // whatever the use case currently holds.
        this.loginUseCase.setParameters(userId, token, "FACEBOOK");
        this.loginSubscription.execute(this.sessionManager);
    }
}
