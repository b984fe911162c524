package com.daltetra.alsa.modules.loginselector.presentation.welcome;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import com.daltetra.alsa.modules.login.domain.LoginUseCase;
import com.daltetra.alsa.modules.loginselector.presentation.LoginPresenter;

public class WelcomeLoginPresenter extends LoginPresenter<WelcomeLoginView> {

  public WelcomeLoginPresenter(AppViewInjector uiExecutor, JobInvoker journeyFlow,
      EventJobExecution errorHandler, LoginUseCase loginUseCase) {
    super(uiExecutor, journeyFlow, errorHandler, loginUseCase);
  }

  /**
   * The parent binding runs first. Then the screen event is recorded and the close button is
   * hidden, on every bind.
   */
  @Override protected void onModelUpdated() {
    super.onModelUpdated();
    analytics.logEvent("interaction", analytics.buildInteractionBundle("acceso_y_registro", "pre_inicio", "pre_inicio"));
    getView().hideCloseButton();
  }

  /**
   * Here a login request only navigates to the login screen. No use case is run from this method.
   */
  @Override public void requestFacebookLogin() {
    getView().goToLogin();
  }

}
