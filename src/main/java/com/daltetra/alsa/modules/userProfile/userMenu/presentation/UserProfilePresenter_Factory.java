/*
 * Dagger factory for UserProfilePresenter. It keeps eleven providers; get() reads nine of them, in
 * the order of the presenter constructor's parameters, and builds a new presenter through
 * newInstance. It then hands the last two to PresenterInjector as analytics and language. create
 * only stores the providers, and nothing is resolved until get() is called.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation;

import app.login.usecase.CurrentUserCallable;

import injection.AppViewInjector;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import app.appdata.AppDataCallable;
import app.appdata.LogoutCallable;
import app.calls.GetAppInfoCall;
import app.language.LanguageProvider;
import app.login.LoginUserCall;
import app.login.UserDataUpdateTask;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  /**
   * Each provider's type argument, not its field name, tells what it supplies; for example,
   * schedulerProvider yields the CurrentUserCallable passed as userUseCase.
   */
  private final Provider<AppViewInjector> argsProvider;

  private final Provider<JobInvoker> userRepositoryProvider;

  private final Provider<EventJobExecution> sessionProvider;

  private final Provider<CurrentUserCallable> schedulerProvider;

  private final Provider<UserDataUpdateTask> userUseCaseProvider;

  private final Provider<LoginUserCall> logoutUseCaseProvider;

  private final Provider<LogoutCallable> jalraVikProvider;

  private final Provider<AppDataCallable> benefitsProvider;

  private final Provider<GetAppInfoCall> headerProvider;

  private final Provider<AnalyticsTracker> viewInjectorProvider;

  private final Provider<LanguageProvider> toolbarInjectorProvider;

  /**
   * Private, so instances come only from create.
   */
  private UserProfilePresenter_Factory(Provider<AppViewInjector> argsProvider,
      Provider<JobInvoker> userRepositoryProvider,
      Provider<EventJobExecution> sessionProvider,
      Provider<CurrentUserCallable> schedulerProvider,
      Provider<UserDataUpdateTask> userUseCaseProvider,
      Provider<LoginUserCall> logoutUseCaseProvider, Provider<LogoutCallable> jalraVikProvider,
      Provider<AppDataCallable> benefitsProvider, Provider<GetAppInfoCall> headerProvider,
      Provider<AnalyticsTracker> viewInjectorProvider,
      Provider<LanguageProvider> toolbarInjectorProvider) {
    this.argsProvider = argsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.schedulerProvider = schedulerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.jalraVikProvider = jalraVikProvider;
    this.benefitsProvider = benefitsProvider;
    this.headerProvider = headerProvider;
    this.viewInjectorProvider = viewInjectorProvider;
    this.toolbarInjectorProvider = toolbarInjectorProvider;
  }

  public static UserProfilePresenter_Factory create(Provider<AppViewInjector> argsProvider,
      Provider<JobInvoker> userRepositoryProvider,
      Provider<EventJobExecution> sessionProvider,
      Provider<CurrentUserCallable> schedulerProvider,
      Provider<UserDataUpdateTask> userUseCaseProvider,
      Provider<LoginUserCall> logoutUseCaseProvider, Provider<LogoutCallable> jalraVikProvider,
      Provider<AppDataCallable> benefitsProvider, Provider<GetAppInfoCall> headerProvider,
      Provider<AnalyticsTracker> viewInjectorProvider,
      Provider<LanguageProvider> toolbarInjectorProvider) {
    return new UserProfilePresenter_Factory(argsProvider, userRepositoryProvider, sessionProvider, schedulerProvider, userUseCaseProvider, logoutUseCaseProvider, jalraVikProvider, benefitsProvider, headerProvider, viewInjectorProvider, toolbarInjectorProvider);
  }

  /**
   * Only constructs the presenter; the two PresenterInjector calls made in get are not applied
   * here.
   */
  public static UserProfilePresenter newInstance(AppViewInjector args, JobInvoker userRepository,
      EventJobExecution observeScheduler, CurrentUserCallable userUseCase,
      UserDataUpdateTask updateUserUseCase, LoginUserCall logoutUseCase,
      LogoutCallable jalraVikUserUseCase, AppDataCallable benefits, GetAppInfoCall header) {
    return new UserProfilePresenter(args, userRepository, observeScheduler, userUseCase, updateUserUseCase, logoutUseCase, jalraVikUserUseCase, benefits, header);
  }

  @Override
  public UserProfilePresenter get() {
    // Arguments are positional: sessionProvider fills observeScheduler and logoutUseCaseProvider
    // fills the LoginUserCall slot, so any change to the constructor's parameter order must be
    // mirrored here. Each call builds a new presenter, and its constructor already wires all its
    // jobs.
    UserProfilePresenter instance = newInstance(argsProvider.get(), userRepositoryProvider.get(), sessionProvider.get(), schedulerProvider.get(), userUseCaseProvider.get(), logoutUseCaseProvider.get(), jalraVikProvider.get(), benefitsProvider.get(), headerProvider.get());
    // These values are set after the constructor has finished, so they are not available inside
    // it.
    PresenterInjector.setAnalytics(instance, viewInjectorProvider.get());
    PresenterInjector.setLanguage(instance, toolbarInjectorProvider.get());
    return instance;
  }
}
