package com.daltetra.alsa.modules.obtaren.presentation;

import injection.AppViewInjector;

import Oe.d_2;
import Oe.g_2;

import typeusecases.UpdateTypesPassengerUseCase;
import typeusecases.GetTypesPassengerUseCase;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;

public final class TypesPassengerSelectorPresenterFactory implements d_2<TypesPassengerSelectorPresenter> {
  private final g_2<AppViewInjector> interactorProvider;

  private final g_2<JobInvoker> repositoryProvider;

  private final g_2<EventJobExecution> preferencesProvider;

  private final g_2<GetTypesPassengerUseCase> navigatorProvider;

  private final g_2<UpdateTypesPassengerUseCase> trackerProvider;

  private final g_2<AnalyticsTracker> errorHandlerProvider;

  private final g_2<LanguageProvider> schedulerProvider;

  private TypesPassengerSelectorPresenterFactory(g_2<AppViewInjector> interactorProvider,
      g_2<JobInvoker> repositoryProvider, g_2<EventJobExecution> preferencesProvider,
      g_2<GetTypesPassengerUseCase> navigatorProvider, g_2<UpdateTypesPassengerUseCase> trackerProvider,
      g_2<AnalyticsTracker> errorHandlerProvider, g_2<LanguageProvider> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static TypesPassengerSelectorPresenterFactory create(
      g_2<AppViewInjector> interactorProvider, g_2<JobInvoker> repositoryProvider,
      g_2<EventJobExecution> preferencesProvider, g_2<GetTypesPassengerUseCase> navigatorProvider,
      g_2<UpdateTypesPassengerUseCase> trackerProvider, g_2<AnalyticsTracker> errorHandlerProvider,
      g_2<LanguageProvider> schedulerProvider) {
    return new TypesPassengerSelectorPresenterFactory(interactorProvider, repositoryProvider, preferencesProvider, navigatorProvider, trackerProvider, errorHandlerProvider, schedulerProvider);
  }

  /**
   * Builds from already-resolved values and skips the analytics and language setters that get()
   * applies afterwards.
   */
  public static TypesPassengerSelectorPresenter newInstance(AppViewInjector interactor,
      JobInvoker repository, EventJobExecution preferences, GetTypesPassengerUseCase navigator,
      UpdateTypesPassengerUseCase tracker) {
    return new TypesPassengerSelectorPresenter(interactor, repository, preferences, navigator, tracker);
  }

  @Override
  public TypesPassengerSelectorPresenter get() {
    // Each call reads every provider again, so a provider that returns new objects gives each
    // presenter its own.
    TypesPassengerSelectorPresenter instance = newInstance(interactorProvider.get(), repositoryProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackerProvider.get());
    // Analytics and language are set only after construction, so the presenter constructor cannot
    // use them.
    PresenterInjector.setAnalytics(instance, errorHandlerProvider.get());
    PresenterInjector.setLanguage(instance, schedulerProvider.get());
    return instance;
  }
}
