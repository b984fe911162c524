/*
 * Dagger factory that builds FiltersPresenter from eight providers. create stores the providers,
 * and each get() pulls six values for the constructor through newInstance, then hands the other
 * two to PresenterInjector as member injections. Every get() constructs a new presenter; whether
 * the dependencies themselves are shared depends on the providers passed to create.
 */
package com.daltetra.alsa.modules.filters.presentation;

import jobs.JobInvoker;

import injection.AppViewInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.language.LanguageProvider;
import app.journey.mapper.JourneyMapper;
import com.daltetra.alsa.app.presentation.PresenterInjector;
import app.tracking.AnalyticsTracker;

import journeys2.JourneyFilterState;

import mappers.FilterMapper;

public final class FiltersPresenter_Factory implements Factory<FiltersPresenter> {
  /**
   * Provider fields are read only inside get(), never in the constructor, so no dependency is
   * resolved until a presenter is requested.
   */
  private final Provider<AppViewInjector> navigatorProvider;

  private final Provider<JobInvoker> journeyRepositoryProvider;

  private final Provider<FilterMapper> filterMapperProvider;

  private final Provider<JourneyMapper> filterStoreProvider;

  private final Provider<JourneyFilterState> priceUseCaseProvider;

  private final Provider<JourneyFilterState> timeUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<LanguageProvider> errorHandlerProvider;

  private FiltersPresenter_Factory(Provider<AppViewInjector> navigatorProvider,
      Provider<JobInvoker> journeyRepositoryProvider,
      Provider<FilterMapper> filterMapperProvider,
      Provider<JourneyMapper> filterStoreProvider,
      Provider<JourneyFilterState> priceUseCaseProvider,
      Provider<JourneyFilterState> timeUseCaseProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<LanguageProvider> errorHandlerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    this.filterMapperProvider = filterMapperProvider;
    this.filterStoreProvider = filterStoreProvider;
    this.priceUseCaseProvider = priceUseCaseProvider;
    this.timeUseCaseProvider = timeUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FiltersPresenter get() {
    // Argument order must match FiltersPresenter's constructor; priceUseCaseProvider and
    // timeUseCaseProvider have the same type, so swapping them would still compile but hand each
    // value to the other parameter.
    FiltersPresenter instance = newInstance(navigatorProvider.get(), journeyRepositoryProvider.get(), filterMapperProvider.get(), filterStoreProvider.get(), priceUseCaseProvider.get(), timeUseCaseProvider.get());
    // Analytics and language are set only after construction, so they are not yet assigned while
    // the FiltersPresenter constructor runs.
    PresenterInjector.setAnalytics(instance, analyticsProvider.get());
    PresenterInjector.setLanguage(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static FiltersPresenter_Factory create(Provider<AppViewInjector> navigatorProvider,
      Provider<JobInvoker> journeyRepositoryProvider,
      Provider<FilterMapper> filterMapperProvider,
      Provider<JourneyMapper> filterStoreProvider,
      Provider<JourneyFilterState> priceUseCaseProvider,
      Provider<JourneyFilterState> timeUseCaseProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<LanguageProvider> errorHandlerProvider) {
    return new FiltersPresenter_Factory(navigatorProvider, journeyRepositoryProvider, filterMapperProvider, filterStoreProvider, priceUseCaseProvider, timeUseCaseProvider, analyticsProvider, errorHandlerProvider);
  }

  /**
   * Builds a presenter without the PresenterInjector calls that get() makes afterwards.
   */
  public static FiltersPresenter newInstance(AppViewInjector navigator,
      JobInvoker journeyRepository, FilterMapper filterMapper, JourneyMapper filterStore,
      JourneyFilterState priceUseCase, JourneyFilterState timeUseCase) {
    return new FiltersPresenter(navigator, journeyRepository, filterMapper, filterStore, priceUseCase, timeUseCase);
  }
}
