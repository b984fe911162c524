/*
 * Builds LoginFormPresenter instances from twelve providers. Ten of them feed the presenter's
 * constructor through newInstance. The last two, an AnalyticsTracker and a LanguageProvider, are
 * applied afterwards through PresenterInjector. Outside code gets a factory only through create,
 * because the constructor is private, and then calls get each time a presenter is needed.
 */
package com.daltetra.alsa.modules.login.presentation;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import app.contents2.LoginContentFetcher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import deeplink.DeepLinkParser;
import injection.AppViewInjector;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import app.language.LanguageProvider;
import app.mapping2.CancelInfoMapper;
import app.tracking.AnalyticsTracker;
import app.login.usecase.EmailLoginCallable;
import app.login.usecase.GoogleRegisterCallable;
import app.login.usecase.SavedLoginCallable;
import app.login.usecase.SessionLoginCallable;

public final class LoginFormPresenterFactory implements Factory<LoginFormPresenter> {
  /**
   * Each field is read only in get. Which dependency it supplies is fixed by its declared type and
   * its position in the constructor, not by its name.
   */
  private final Provider<AppViewInjector> loginNavigatorProvider;

  private final Provider<JobInvoker> loginUseCaseProvider;

  private final Provider<SessionLoginCallable> loginSessionProvider;

  private final Provider<GoogleRegisterCallable> socialLoginProvider;

  private final Provider<EmailLoginCallable> credentialsProvider;

  private final Provider<EventJobExecution> trackerProvider;

  private final Provider<DeepLinkParser> configProvider;

  private final Provider<SavedLoginCallable> sessionStoreProvider;

  private final Provider<LoginContentFetcher> resourcesProvider;

  private final Provider<CancelInfoMapper> errorMapperProvider;

  private final Provider<AnalyticsTracker> baseNavigatorProvider;

  private final Provider<LanguageProvider> baseTrackerProvider;

  /**
   * Only stores the providers and resolves none of them, so no dependency is built until get runs.
   */
  private LoginFormPresenterFactory(Provider<AppViewInjector> loginNavigatorProvider,
      Provider<JobInvoker> loginUseCaseProvider,
      Provider<SessionLoginCallable> loginSessionProvider,
      Provider<GoogleRegisterCallable> socialLoginProvider,
      Provider<EmailLoginCallable> credentialsProvider, Provider<EventJobExecution> trackerProvider,
      Provider<DeepLinkParser> configProvider, Provider<SavedLoginCallable> sessionStoreProvider,
      Provider<LoginContentFetcher> resourcesProvider,
      Provider<CancelInfoMapper> errorMapperProvider,
      Provider<AnalyticsTracker> baseNavigatorProvider,
      Provider<LanguageProvider> baseTrackerProvider) {
    this.loginNavigatorProvider = loginNavigatorProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.loginSessionProvider = loginSessionProvider;
    this.socialLoginProvider = socialLoginProvider;
    this.credentialsProvider = credentialsProvider;
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.baseNavigatorProvider = baseNavigatorProvider;
    this.baseTrackerProvider = baseTrackerProvider;
  }

  /**
   * Takes the providers in the constructor's order. Every parameter has a distinct type, so
   * passing them out of order fails to compile instead of wiring the wrong dependency.
   */
  public static LoginFormPresenterFactory create(
      Provider<AppViewInjector> loginNavigatorProvider,
      Provider<JobInvoker> loginUseCaseProvider,
      Provider<SessionLoginCallable> loginSessionProvider,
      Provider<GoogleRegisterCallable> socialLoginProvider,
      Provider<EmailLoginCallable> credentialsProvider, Provider<EventJobExecution> trackerProvider,
      Provider<DeepLinkParser> configProvider, Provider<SavedLoginCallable> sessionStoreProvider,
      Provider<LoginContentFetcher> resourcesProvider,
      Provider<CancelInfoMapper> errorMapperProvider,
      Provider<AnalyticsTracker> baseNavigatorProvider,
      Provider<LanguageProvider> baseTrackerProvider) {
    return new LoginFormPresenterFactory(loginNavigatorProvider, loginUseCaseProvider,
        loginSessionProvider, socialLoginProvider, credentialsProvider, trackerProvider,
        configProvider, sessionStoreProvider, resourcesProvider, errorMapperProvider,
        baseNavigatorProvider, baseTrackerProvider);
  }

  /**
   * Builds the presenter from dependencies that are already resolved. A presenter made only
   * through this method has no analytics tracker or language provider until PresenterInjector sets
   * them.
   */
  public static LoginFormPresenter newInstance(AppViewInjector loginNavigator,
      JobInvoker loginUseCase, SessionLoginCallable loginSession, GoogleRegisterCallable socialLogin,
      EmailLoginCallable credentials, EventJobExecution tracker, DeepLinkParser config,
      SavedLoginCallable sessionStore, LoginContentFetcher resources,
      CancelInfoMapper errorMapper) {
    return new LoginFormPresenter(loginNavigator, loginUseCase, loginSession, socialLogin,
        credentials, tracker, config, sessionStore, resources, errorMapper);
  }

  @Override
  public LoginFormPresenter get() {
    // Every provider is asked again on each call, so whether presenters share a dependency depends
    // on how that provider is scoped.
    LoginFormPresenter instance = newInstance(loginNavigatorProvider.get(), loginUseCaseProvider.get(), loginSessionProvider.get(), socialLoginProvider.get(), credentialsProvider.get(), trackerProvider.get(), configProvider.get(), sessionStoreProvider.get(), resourcesProvider.get(), errorMapperProvider.get());
    // Both values are set after construction, so they are still unset while the presenter's
    // constructor runs. baseNavigatorProvider supplies the AnalyticsTracker and
    // baseTrackerProvider supplies the LanguageProvider.
    PresenterInjector.setAnalytics(instance, baseNavigatorProvider.get());
    PresenterInjector.setLanguage(instance, baseTrackerProvider.get());
    return instance;
  }
}
