/*
 * A Dagger-style factory that builds RecoveryPasswordPresenter from six providers. get passes four
 * of them to the constructor through newInstance, then sets analytics and language on the new
 * object through PresenterInjector. Each get call asks every provider again and returns a new
 * presenter. The private constructor leaves create as the only way to obtain a factory.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation;

import jobs.JobInvoker;

import jobs.EventJobExecution;

import injection.AppViewInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

import recovery.usecases.RecoveryCodeCallable;

import com.daltetra.alsa.app.presentation.PresenterInjector;

public final class RecoveryPasswordPresenter_Factory implements Factory<RecoveryPasswordPresenter> {
  private final Provider<AppViewInjector> appInjectorProvider;

  private final Provider<JobInvoker> jobInvokerProvider;

  private final Provider<EventJobExecution> eventJobExecutionProvider;

  private final Provider<RecoveryCodeCallable> recoveryCallableProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<LanguageProvider> languageProvider;

  private RecoveryPasswordPresenter_Factory(Provider<AppViewInjector> appInjectorProvider,
      Provider<JobInvoker> jobInvokerProvider, Provider<EventJobExecution> eventJobExecutionProvider,
      Provider<RecoveryCodeCallable> recoveryCallableProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<LanguageProvider> languageProvider) {
    this.appInjectorProvider = appInjectorProvider;
    this.jobInvokerProvider = jobInvokerProvider;
    this.eventJobExecutionProvider = eventJobExecutionProvider;
    this.recoveryCallableProvider = recoveryCallableProvider;
    this.analyticsProvider = analyticsProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public RecoveryPasswordPresenter get() {
    // Each provider's get is called on every invocation, so nothing is cached at this level.
    RecoveryPasswordPresenter instance = newInstance(appInjectorProvider.get(), jobInvokerProvider.get(),
        eventJobExecutionProvider.get(), recoveryCallableProvider.get());
    // Analytics and language are set after the constructor has finished, so the constructor,
    // including setupJobExecution, cannot use either of them.
    PresenterInjector.setAnalytics(instance, analyticsProvider.get());
    PresenterInjector.setLanguage(instance, languageProvider.get());
    return instance;
  }

  public static RecoveryPasswordPresenter_Factory create(
      Provider<AppViewInjector> appInjectorProvider, Provider<JobInvoker> jobInvokerProvider,
      Provider<EventJobExecution> eventJobExecutionProvider, Provider<RecoveryCodeCallable> recoveryCallableProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<LanguageProvider> languageProvider) {
    return new RecoveryPasswordPresenter_Factory(appInjectorProvider, jobInvokerProvider,
        eventJobExecutionProvider, recoveryCallableProvider, analyticsProvider, languageProvider);
  }

  /**
   * Returns a presenter with analytics and language not yet set. Only get adds them afterwards.
   */
  public static RecoveryPasswordPresenter newInstance(AppViewInjector appInjector,
      JobInvoker jobInvoker, EventJobExecution eventJobExecution, RecoveryCodeCallable recoveryCallable) {
    return new RecoveryPasswordPresenter(appInjector, jobInvoker, eventJobExecution, recoveryCallable);
  }
}
