package com.daltetra.alsa.modules.loginselector.presentation.standard;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import com.daltetra.alsa.modules.login.domain.LoginUseCase;
import com.daltetra.alsa.modules.loginselector.presentation.LoginPresenter;

public class StandardLoginPresenter extends LoginPresenter<StandardLoginView> {
    public StandardLoginPresenter(AppViewInjector appScheduler, JobInvoker journeyFlow, EventJobExecution errorHandler, LoginUseCase loginUseCase) {
        super(appScheduler, journeyFlow, errorHandler, loginUseCase);
    }

    @Override
    protected void onModelUpdated() {
        // The base onModelUpdated is empty. This one tracks the pre-login event and shows the close button
        // each time the view is bound.
        super.onModelUpdated();
        analytics.logEvent("interaction", analytics.buildInteractionBundle("acceso_y_registro", "registro_social", "pre_login"));
        getView().showCloseButton();
    }

    @Override
    public void requestFacebookLogin() {
        // The email option leads here, and the view then opens the login form.
        getView().showFacebookLogin();
    }
}
