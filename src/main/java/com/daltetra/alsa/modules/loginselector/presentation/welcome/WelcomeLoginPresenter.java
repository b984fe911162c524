package com.daltetra.alsa.modules.loginselector.presentation.welcome;

import com.daltetra.alsa.app.commons.flow.ErrorHandler;
import com.daltetra.alsa.app.commons.flow.JourneyFlow;
import com.daltetra.alsa.app.commons.scheduler.AppScheduler;
import com.daltetra.alsa.modules.login.domain.LoginUseCase2;
import com.daltetra.alsa.modules.loginselector.presentation.LoginPresenter;

public class WelcomeLoginPresenter extends LoginPresenter<WelcomeLoginView> {

  public WelcomeLoginPresenter(AppScheduler uiExecutor, JourneyFlow journeyFlow,
      ErrorHandler errorHandler, LoginUseCase2 loginUseCase) {
    super(uiExecutor, journeyFlow, errorHandler, loginUseCase);
  }

  /**
   * The parent binding runs first. Then the screen event is recorded and the warning is shown, on
   * every bind.
   */
  @Override protected void onBind() {
    super.onBind();
    tracker.trackEvent("acceso_y_registro", "pre_inicio", null, "pre_inicio");
    getView().showWarning();
  }

  /**
   * Here a login request only navigates to the login screen. No use case is run from this method.
   */
  @Override public void requestFacebookLogin() {
    getView().goToLogin();
  }

}
