/*
 * Dagger factory for ErrorSetPasswordPresenter. Each get() resolves an AppViewInjector from its
 * provider and builds the presenter through the static provide method, which delegates to
 * ErrorSetPasswordModule's createPresenter.
 */
package app.recovery.di;

import com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword.ErrorSetPasswordPresenter;

import injection.AppViewInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ErrorSetPasswordPresenterFactory implements Factory<ErrorSetPasswordPresenter> {
  @Override
  public ErrorSetPasswordPresenter get() {
    return provideErrorSetPasswordPresenter(module, viewInjector.get());
  }

  private final ErrorSetPasswordModule module;

  private final Provider<AppViewInjector> viewInjector;

  private ErrorSetPasswordPresenterFactory(ErrorSetPasswordModule module,
      Provider<AppViewInjector> viewInjector) {
    this.module = module;
    this.viewInjector = viewInjector;
  }

  /**
   * Static, so a presenter can be built from a ready AppViewInjector without a factory. A null
   * from createPresenter throws NullPointerException.
   */
  public static ErrorSetPasswordPresenter provideErrorSetPasswordPresenter(
      ErrorSetPasswordModule module, AppViewInjector viewInjector) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(viewInjector));
  }
}
