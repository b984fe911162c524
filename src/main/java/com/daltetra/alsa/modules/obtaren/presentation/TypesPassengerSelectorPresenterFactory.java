/*
 * Creates a TypesPassengerSelectorPresenter for Dagger from seven providers held in final fields.
 * Each get() call asks five providers for the constructor arguments through newInstance, builds a
 * new presenter, then sets the AnalyticsTracker and LanguageProvider on it through
 * PresenterInjector. Construction must come before those two setters, since they act on the
 * finished instance.
 */
package com.daltetra.alsa.modules.obtaren.presentation;

import injection.AppViewInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import typeusecases.UpdateTypesPassengerUseCase;
import typeusecases.GetTypesPassengerUseCase;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;

/**
 * Instances come only from create, because the constructor is private, and the final fields keep
 * the providers given there.
 */
public final class TypesPassengerSelectorPresenterFactory implements Factory<TypesPassengerSelectorPresenter> {
  /**
   * interactorProvider through trackerProvider feed the five constructor arguments in declared
   * order, while errorHandlerProvider and schedulerProvider feed only the two setters in get().
   */
  private final Provider<AppViewInjector> interactorProvider;

  private final Provider<JobInvoker> repositoryProvider;

  private final Provider<EventJobExecution> preferencesProvider;

  private final Provider<GetTypesPassengerUseCase> navigatorProvider;

  private final Provider<UpdateTypesPassengerUseCase> trackerProvider;

  private final Provider<AnalyticsTracker> errorHandlerProvider;

  private final Provider<LanguageProvider> schedulerProvider;

  private TypesPassengerSelectorPresenterFactory(Provider<AppViewInjector> interactorProvider,
      Provider<JobInvoker> repositoryProvider, Provider<EventJobExecution> preferencesProvider,
      Provider<GetTypesPassengerUseCase> navigatorProvider, Provider<UpdateTypesPassengerUseCase> trackerProvider,
      Provider<AnalyticsTracker> errorHandlerProvider, Provider<LanguageProvider> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public static TypesPassengerSelectorPresenterFactory create(
      Provider<AppViewInjector> interactorProvider, Provider<JobInvoker> repositoryProvider,
      Provider<EventJobExecution> preferencesProvider, Provider<GetTypesPassengerUseCase> navigatorProvider,
      Provider<UpdateTypesPassengerUseCase> trackerProvider, Provider<AnalyticsTracker> errorHandlerProvider,
      Provider<LanguageProvider> schedulerProvider) {
    return new TypesPassengerSelectorPresenterFactory(interactorProvider, repositoryProvider, preferencesProvider, navigatorProvider, trackerProvider, errorHandlerProvider, schedulerProvider);
  }

  /**
   * Calls only the constructor, so a presenter built here has no analytics tracker or language
   * provider set by this method.
   */
  public static TypesPassengerSelectorPresenter newInstance(AppViewInjector interactor,
      JobInvoker repository, EventJobExecution preferences, GetTypesPassengerUseCase navigator,
      UpdateTypesPassengerUseCase tracker) {
    return new TypesPassengerSelectorPresenter(interactor, repository, preferences, navigator, tracker);
  }

  @Override
  public TypesPassengerSelectorPresenter get() {
    // Every call asks each provider once and returns a new presenter object.
    TypesPassengerSelectorPresenter instance = newInstance(interactorProvider.get(), repositoryProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackerProvider.get());
    // Analytics is set before language, and both setters run only after the constructor has
    // finished.
    PresenterInjector.setAnalytics(instance, errorHandlerProvider.get());
    PresenterInjector.setLanguage(instance, schedulerProvider.get());
    return instance;
  }
}
