/*
 * Builds a DownloadTicketPresenter from six providers. Four of them feed the constructor, and two
 * are injected into the new instance through PresenterInjector. get asks every provider for a
 * value on each call, so whether instances are shared depends on those providers. create is the
 * only way to obtain a factory, because the constructor is private.
 */
package com.daltetra.alsa.modules.tickets.presentation.download;

import app.tickets.JourneySummaryCallable;

import injection.AppViewInjector;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import app.tracking.AnalyticsTracker;
import app.language.LanguageProvider;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DownloadTicketPresenter_Factory implements Factory<DownloadTicketPresenter> {
  private final Provider<AppViewInjector> baseProvider;

  private final Provider<JobInvoker> repositoryProvider;

  private final Provider<JourneySummaryCallable> schedulerProvider;

  private final Provider<EventJobExecution> useCaseProvider;

  /**
   * These last two providers are not constructor arguments; their values are set on the presenter
   * after it is built.
   */
  private final Provider<AnalyticsTracker> injectedProvider;

  private final Provider<LanguageProvider> secondInjectedProvider;

  private DownloadTicketPresenter_Factory(Provider<AppViewInjector> baseProvider,
      Provider<JobInvoker> repositoryProvider, Provider<JourneySummaryCallable> schedulerProvider,
      Provider<EventJobExecution> useCaseProvider, Provider<AnalyticsTracker> injectedProvider,
      Provider<LanguageProvider> secondInjectedProvider) {
    this.baseProvider = baseProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.useCaseProvider = useCaseProvider;
    this.injectedProvider = injectedProvider;
    this.secondInjectedProvider = secondInjectedProvider;
  }

  @Override
  public DownloadTicketPresenter get() {
    // The constructor runs before the two setters. Anything the presenter's constructor does, such
    // as building its request, cannot rely on the analytics tracker or language provider being
    // set.
    DownloadTicketPresenter instance = newInstance(baseProvider.get(), repositoryProvider.get(), schedulerProvider.get(), useCaseProvider.get());
    PresenterInjector.setAnalytics(instance, injectedProvider.get());
    PresenterInjector.setLanguage(instance, secondInjectedProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the six providers in a new factory.
   */
  public static DownloadTicketPresenter_Factory create(Provider<AppViewInjector> baseProvider,
      Provider<JobInvoker> repositoryProvider, Provider<JourneySummaryCallable> schedulerProvider,
      Provider<EventJobExecution> useCaseProvider, Provider<AnalyticsTracker> injectedProvider,
      Provider<LanguageProvider> secondInjectedProvider) {
    return new DownloadTicketPresenter_Factory(baseProvider, repositoryProvider, schedulerProvider, useCaseProvider, injectedProvider, secondInjectedProvider);
  }

  /**
   * Builds the presenter without the analytics tracker and language provider that get adds
   * afterwards.
   */
  public static DownloadTicketPresenter newInstance(AppViewInjector baseProvider,
      JobInvoker repositoryProvider, JourneySummaryCallable schedulerProvider,
      EventJobExecution useCaseProvider) {
    return new DownloadTicketPresenter(baseProvider, repositoryProvider, schedulerProvider, useCaseProvider);
  }
}
