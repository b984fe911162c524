package com.daltetra.alsa.modules.loginselector.presentation.standard;

import com.daltetra.alsa.app.commons.executor.ErrorHandler;
import com.daltetra.alsa.app.commons.executor.JourneyFlow;
import com.daltetra.alsa.app.commons.scheduler.AppScheduler;
import com.daltetra.alsa.modules.login.domain.LoginUseCase;
import com.daltetra.alsa.modules.loginselector.presentation.LoginPresenter;

public class StandardLoginPresenter extends LoginPresenter<StandardLoginView> {
    public StandardLoginPresenter(AppScheduler appScheduler, JourneyFlow journeyFlow, ErrorHandler errorHandler, LoginUseCase loginUseCase) {
        super(appScheduler, journeyFlow, errorHandler, loginUseCase);
    }

    @Override
    protected void onBind() {
        // The base onBind is empty. This one tracks the pre-login event and shows the close button
        // each time the view is bound.
        super.onBind();
        analytics.trackEvent("acceso_y_registro", "registro_social", null, "pre_login");
        getView().showCloseButton();
    }

    @Override
    public void requestFacebookLogin() {
        // The email option leads here, and the view then opens the login form.
        getView().showFacebookLogin();
    }
}
