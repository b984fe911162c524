package com.daltetra.alsa.modules.tickets.presentation.download;

import app.tickets.JourneySummaryCallable;

import injection.AppViewInjector;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import app.tracking.AnalyticsTracker;
import app.language.LanguageProvider;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import Oe.d_2;
import Oe.g_2;

/**
 * Builds DownloadTicketPresenter from six providers. Four feed the constructor and two are set
 * after construction.
 */
public final class DownloadTicketPresenter_Factory implements d_2<DownloadTicketPresenter> {
  private final g_2<AppViewInjector> baseProvider;

  private final g_2<JobInvoker> repositoryProvider;

  private final g_2<JourneySummaryCallable> schedulerProvider;

  private final g_2<EventJobExecution> useCaseProvider;

  private final g_2<AnalyticsTracker> injectedProvider;

  private final g_2<LanguageProvider> secondInjectedProvider;

  private DownloadTicketPresenter_Factory(g_2<AppViewInjector> baseProvider,
      g_2<JobInvoker> repositoryProvider, g_2<JourneySummaryCallable> schedulerProvider,
      g_2<EventJobExecution> useCaseProvider, g_2<AnalyticsTracker> injectedProvider,
      g_2<LanguageProvider> secondInjectedProvider) {
    this.baseProvider = baseProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.useCaseProvider = useCaseProvider;
    this.injectedProvider = injectedProvider;
    this.secondInjectedProvider = secondInjectedProvider;
  }

  @Override
  public DownloadTicketPresenter get() {
    // Each get() creates a new presenter and asks every provider for a value.
    DownloadTicketPresenter instance = newInstance(baseProvider.get(), repositoryProvider.get(), schedulerProvider.get(), useCaseProvider.get());
    // Analytics and language are set only after construction, so the constructor, setupRequest
    // included, runs without them.
    PresenterInjector.setAnalytics(instance, injectedProvider.get());
    PresenterInjector.setLanguage(instance, secondInjectedProvider.get());
    return instance;
  }

  public static DownloadTicketPresenter_Factory create(g_2<AppViewInjector> baseProvider,
      g_2<JobInvoker> repositoryProvider, g_2<JourneySummaryCallable> schedulerProvider,
      g_2<EventJobExecution> useCaseProvider, g_2<AnalyticsTracker> injectedProvider,
      g_2<LanguageProvider> secondInjectedProvider) {
    return new DownloadTicketPresenter_Factory(baseProvider, repositoryProvider, schedulerProvider, useCaseProvider, injectedProvider, secondInjectedProvider);
  }

  /**
   * Constructor-only creation. Analytics and language remain unset on presenters built through
   * this method.
   */
  public static DownloadTicketPresenter newInstance(AppViewInjector baseProvider,
      JobInvoker repositoryProvider, JourneySummaryCallable schedulerProvider,
      EventJobExecution useCaseProvider) {
    return new DownloadTicketPresenter(baseProvider, repositoryProvider, schedulerProvider, useCaseProvider);
  }
}
