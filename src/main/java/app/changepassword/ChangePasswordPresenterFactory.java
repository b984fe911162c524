/*
 * Builds ChangePasswordPresenter objects for Dagger in two stages: seven dependencies go to the
 * constructor through newInstance, then analytics and language are set on the finished instance
 * through PresenterInjector. The nine providers are kept from construction onward, and every get()
 * call asks each of them for a value again, so the scope of each binding decides whether objects
 * are shared between presenters. create() is the only way to obtain a factory, because the
 * constructor is private.
 */
package app.changepassword;

import app.login.usecase.CurrentUserCallable;

import injection.AppViewInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.language.LanguageProvider;
import app.login.LoginUserCall;
import app.login.UserDataUpdateTask;
import app.tracking.AnalyticsTracker;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation;
import com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordPresenter;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  /**
   * The first seven providers feed the constructor in declaration order; the last two serve only
   * the setter calls in get().
   */
  private final Provider<AppViewInjector> appViewInjectorProvider;

  private final Provider<JobInvoker> jobInvokerProvider;

  private final Provider<EventJobExecution> eventJobExecutionProvider;

  private final Provider<CurrentUserCallable> currentUserCallableProvider;

  private final Provider<LoginUserCall> loginUserCallProvider;

  private final Provider<UserDataUpdateTask> userDataUpdateTaskProvider;

  private final Provider<InputPasswordValidation> inputPasswordValidationProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<LanguageProvider> languageProvider;

  private ChangePasswordPresenterFactory(Provider<AppViewInjector> appViewInjectorProvider,
      Provider<JobInvoker> jobInvokerProvider,
      Provider<EventJobExecution> eventJobExecutionProvider,
      Provider<CurrentUserCallable> currentUserCallableProvider,
      Provider<LoginUserCall> loginUserCallProvider,
      Provider<UserDataUpdateTask> userDataUpdateTaskProvider,
      Provider<InputPasswordValidation> inputPasswordValidationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LanguageProvider> languageProvider) {
    this.appViewInjectorProvider = appViewInjectorProvider;
    this.jobInvokerProvider = jobInvokerProvider;
    this.eventJobExecutionProvider = eventJobExecutionProvider;
    this.currentUserCallableProvider = currentUserCallableProvider;
    this.loginUserCallProvider = loginUserCallProvider;
    this.userDataUpdateTaskProvider = userDataUpdateTaskProvider;
    this.inputPasswordValidationProvider = inputPasswordValidationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Provider values are fetched left to right in the constructor's argument order; a provider
    // that throws stops construction before any presenter exists.
    ChangePasswordPresenter instance = newInstance(appViewInjectorProvider.get(), jobInvokerProvider.get(), eventJobExecutionProvider.get(), currentUserCallableProvider.get(), loginUserCallProvider.get(), userDataUpdateTaskProvider.get(), inputPasswordValidationProvider.get());
    // This factory supplies analytics and language only after the constructor has returned, so a
    // caller that uses newInstance alone gets a presenter without either of them set by this code.
    PresenterInjector.setAnalytics(instance, analyticsTrackerProvider.get());
    PresenterInjector.setLanguage(instance, languageProvider.get());
    return instance;
  }

  /**
   * Wraps the nine providers without calling any of them; values are requested only later, on each
   * get().
   */
  public static ChangePasswordPresenterFactory create(
      Provider<AppViewInjector> appViewInjectorProvider, Provider<JobInvoker> jobInvokerProvider,
      Provider<EventJobExecution> eventJobExecutionProvider,
      Provider<CurrentUserCallable> currentUserCallableProvider,
      Provider<LoginUserCall> loginUserCallProvider,
      Provider<UserDataUpdateTask> userDataUpdateTaskProvider,
      Provider<InputPasswordValidation> inputPasswordValidationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LanguageProvider> languageProvider) {
    return new ChangePasswordPresenterFactory(appViewInjectorProvider, jobInvokerProvider, eventJobExecutionProvider, currentUserCallableProvider, loginUserCallProvider, userDataUpdateTaskProvider, inputPasswordValidationProvider, analyticsTrackerProvider, languageProvider);
  }

  /**
   * Builds a presenter from values already resolved, and skips the analytics and language steps
   * that get() adds afterwards.
   */
  public static ChangePasswordPresenter newInstance(AppViewInjector appViewInjector,
      JobInvoker jobInvoker, EventJobExecution eventJobExecution,
      CurrentUserCallable currentUserCallable, LoginUserCall loginUserCall,
      UserDataUpdateTask userDataUpdateTask, InputPasswordValidation inputPasswordValidation) {
    return new ChangePasswordPresenter(appViewInjector, jobInvoker, eventJobExecution, currentUserCallable, loginUserCall, userDataUpdateTask, inputPasswordValidation);
  }
}
