/*
 * Creates a new HomeMenuNavigationPresenter on each get() call from nine injected providers. Seven
 * of them supply the presenter's constructor arguments. The other two, the analytics tracker and
 * the language provider, are applied afterwards through PresenterInjector. The static create
 * method only stores the providers, so no dependency is resolved until get() runs. Within get()
 * the order is fixed: construction first, then analytics, then language.
 */
package com.daltetra.alsa.modules.menu.presentation;

import app.login.usecase.CurrentUserCallable;
import app.login.usecase.SessionLoginCallable;

import jobs.JobInvoker;

import jobs.EventJobExecution;

import injection.AppViewInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.modules.cancel.domain.CancelRequestCallable;

import app.language.LanguageProvider;

import payment.PaymentFormFactory;

import app.tracking.AnalyticsTracker;

public final class HomeMenuNavigationPresenterFactory implements Factory<HomeMenuNavigationPresenter> {
  /**
   * Each provider field is read only inside get(), once per call; whether repeated calls share the
   * same underlying objects depends on how each provider is bound.
   */
  private final Provider<AppViewInjector> appViewInjector;

  private final Provider<JobInvoker> jobInvoker;

  private final Provider<EventJobExecution> eventJobExecution;

  private final Provider<CurrentUserCallable> currentUser;

  private final Provider<CancelRequestCallable> cancelRequest;

  private final Provider<SessionLoginCallable> sessionLogin;

  private final Provider<PaymentFormFactory> paymentFormFactory;

  private final Provider<AnalyticsTracker> analyticsTracker;

  private final Provider<LanguageProvider> languageProvider;

  /**
   * Private, so create is the only way to obtain this factory; it just stores the nine providers
   * without calling any of them.
   */
  private HomeMenuNavigationPresenterFactory(Provider<AppViewInjector> appViewInjector,
      Provider<JobInvoker> jobInvoker, Provider<EventJobExecution> eventJobExecution,
      Provider<CurrentUserCallable> currentUser, Provider<CancelRequestCallable> cancelRequest,
      Provider<SessionLoginCallable> sessionLogin,
      Provider<PaymentFormFactory> paymentFormFactory, Provider<AnalyticsTracker> analyticsTracker,
      Provider<LanguageProvider> languageProvider) {
    this.appViewInjector = appViewInjector;
    this.jobInvoker = jobInvoker;
    this.eventJobExecution = eventJobExecution;
    this.currentUser = currentUser;
    this.cancelRequest = cancelRequest;
    this.sessionLogin = sessionLogin;
    this.paymentFormFactory = paymentFormFactory;
    this.analyticsTracker = analyticsTracker;
    this.languageProvider = languageProvider;
  }

  public static HomeMenuNavigationPresenterFactory create(Provider<AppViewInjector> appViewInjector,
      Provider<JobInvoker> jobInvoker, Provider<EventJobExecution> eventJobExecution,
      Provider<CurrentUserCallable> currentUser, Provider<CancelRequestCallable> cancelRequest,
      Provider<SessionLoginCallable> sessionLogin,
      Provider<PaymentFormFactory> paymentFormFactory, Provider<AnalyticsTracker> analyticsTracker,
      Provider<LanguageProvider> languageProvider) {
    return new HomeMenuNavigationPresenterFactory(appViewInjector, jobInvoker, eventJobExecution, currentUser, cancelRequest, sessionLogin, paymentFormFactory, analyticsTracker, languageProvider);
  }

  /**
   * Takes already resolved values and covers only the constructor arguments, so a presenter built
   * through this method alone has neither analytics nor language set.
   */
  public static HomeMenuNavigationPresenter provideInstance(AppViewInjector appViewInjector,
      JobInvoker jobInvoker, EventJobExecution eventJobExecution, CurrentUserCallable currentUser,
      CancelRequestCallable cancelRequest, SessionLoginCallable sessionLogin,
      PaymentFormFactory paymentFormFactory) {
    return new HomeMenuNavigationPresenter(appViewInjector, jobInvoker, eventJobExecution, currentUser, cancelRequest, sessionLogin, paymentFormFactory);
  }

  @Override
  public HomeMenuNavigationPresenter get() {
    // Each of the seven constructor providers is asked for a value here, in parameter order,
    // before the presenter exists.
    HomeMenuNavigationPresenter instance = provideInstance(appViewInjector.get(), jobInvoker.get(), eventJobExecution.get(), currentUser.get(), cancelRequest.get(), sessionLogin.get(), paymentFormFactory.get());
    // Analytics and language are set after construction, so the presenter's constructor cannot
    // rely on either of them being present.
    PresenterInjector.setAnalytics(instance, analyticsTracker.get());
    PresenterInjector.setLanguage(instance, languageProvider.get());
    return instance;
  }
}
