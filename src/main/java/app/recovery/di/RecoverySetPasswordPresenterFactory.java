/*
 * Supplies RecoverySetPasswordPresenter to Dagger. get() resolves an AppViewInjector, JobInvoker,
 * EventJobExecution, InputPasswordValidation and LoginCallable from their providers. It passes
 * them in that order through provideRecoverySetPasswordPresenter to RecoverySetPasswordModule's
 * createPresenter, which must not return null. Nothing is cached, so each call asks every provider
 * again.
 */
package app.recovery.di;

import com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation;
import com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword.RecoverySetPasswordPresenter;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import recovery.usecases.LoginCallable;

public final class RecoverySetPasswordPresenterFactory implements Factory<RecoverySetPasswordPresenter> {
  @Override
  public RecoverySetPasswordPresenter get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never called.
    return provideRecoverySetPasswordPresenter(module, viewInjector.get(), jobInvoker.get(), eventJobExecution.get(), inputPasswordValidation.get(), loginCallable.get());
  }

  /**
   * Held directly, so the same module instance serves every get().
   */
  private final RecoverySetPasswordModule module;

  private final Provider<AppViewInjector> viewInjector;

  private final Provider<JobInvoker> jobInvoker;

  private final Provider<EventJobExecution> eventJobExecution;

  private final Provider<InputPasswordValidation> inputPasswordValidation;

  private final Provider<LoginCallable> loginCallable;

  private RecoverySetPasswordPresenterFactory(RecoverySetPasswordModule module,
      Provider<AppViewInjector> viewInjector, Provider<JobInvoker> jobInvoker,
      Provider<EventJobExecution> eventJobExecution,
      Provider<InputPasswordValidation> inputPasswordValidation,
      Provider<LoginCallable> loginCallable) {
    this.module = module;
    this.viewInjector = viewInjector;
    this.jobInvoker = jobInvoker;
    this.eventJobExecution = eventJobExecution;
    this.inputPasswordValidation = inputPasswordValidation;
    this.loginCallable = loginCallable;
  }

  /**
   * Static, so the presenter can be built from ready instances without a factory. A null from
   * createPresenter throws NullPointerException.
   */
  public static RecoverySetPasswordPresenter provideRecoverySetPasswordPresenter(
      RecoverySetPasswordModule module, AppViewInjector viewInjector, JobInvoker jobInvoker,
      EventJobExecution eventJobExecution, InputPasswordValidation inputPasswordValidation,
      LoginCallable loginCallable) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(viewInjector, jobInvoker, eventJobExecution, inputPasswordValidation, loginCallable));
  }
}
