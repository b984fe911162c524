/*
 * Supplies OtpRecoveryPasswordPresenter to Dagger. get() resolves an AppViewInjector, JobInvoker,
 * EventJobExecution, VerifyOtpCallable and RecoveryCodeCallable from their providers. It passes
 * them in that order through provideOtpRecoveryPasswordPresenter to OtpRecoveryPasswordModule's
 * createPresenter. Nothing is cached, so each call asks every provider again.
 */
package app.recovery.di;

import com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordPresenter;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import recovery.usecases.RecoveryCodeCallable;
import recovery.usecases.VerifyOtpCallable;

public final class OtpRecoveryPasswordPresenterFactory implements Factory<OtpRecoveryPasswordPresenter> {
  @Override
  public OtpRecoveryPasswordPresenter get() {
    // Java evaluates arguments left to right, so if one provider throws, the providers after it
    // are never called.
    return provideOtpRecoveryPasswordPresenter(module, viewInjector.get(), jobInvoker.get(), eventJobExecution.get(), verifyOtpCallable.get(), recoveryCodeCallable.get());
  }

  private final OtpRecoveryPasswordModule module;

  private final Provider<AppViewInjector> viewInjector;

  private final Provider<JobInvoker> jobInvoker;

  private final Provider<EventJobExecution> eventJobExecution;

  private final Provider<VerifyOtpCallable> verifyOtpCallable;

  private final Provider<RecoveryCodeCallable> recoveryCodeCallable;

  /**
   * Private, so instances come only from code in this class. The module is held directly, while
   * every other dependency stays behind a provider.
   */
  private OtpRecoveryPasswordPresenterFactory(OtpRecoveryPasswordModule module,
      Provider<AppViewInjector> viewInjector, Provider<JobInvoker> jobInvoker,
      Provider<EventJobExecution> eventJobExecution,
      Provider<VerifyOtpCallable> verifyOtpCallable,
      Provider<RecoveryCodeCallable> recoveryCodeCallable) {
    this.module = module;
    this.viewInjector = viewInjector;
    this.jobInvoker = jobInvoker;
    this.eventJobExecution = eventJobExecution;
    this.verifyOtpCallable = verifyOtpCallable;
    this.recoveryCodeCallable = recoveryCodeCallable;
  }

  /**
   * Static, so a presenter can be built from ready instances without a factory. A null from
   * createPresenter throws NullPointerException.
   */
  public static OtpRecoveryPasswordPresenter provideOtpRecoveryPasswordPresenter(
      OtpRecoveryPasswordModule module, AppViewInjector viewInjector, JobInvoker jobInvoker,
      EventJobExecution eventJobExecution, VerifyOtpCallable verifyOtpCallable,
      RecoveryCodeCallable recoveryCodeCallable) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(viewInjector, jobInvoker, eventJobExecution, verifyOtpCallable, recoveryCodeCallable));
  }
}
