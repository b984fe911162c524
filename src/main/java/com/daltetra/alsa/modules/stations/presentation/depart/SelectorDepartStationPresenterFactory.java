/*
 * Builds SelectorDepartStationPresenter instances through Dagger's Factory interface. create
 * stores seventeen providers. Each get call asks every provider for a value, passes fifteen of
 * them to the presenter's constructor, and hands the other two, an AnalyticsTracker and a
 * LanguageProvider, to PresenterInjector afterwards. Because analytics and language are set only
 * after the constructor returns, nothing the constructor runs can use them. newInstance builds a
 * presenter without those two.
 */
package com.daltetra.alsa.modules.stations.presentation.depart;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import app.language.LanguageProvider;
import app.login.usecase.CurrentUserCallable;
import app.storage.di.ClearStorageCommand;
import app.storage.di.DepartStationsSearch;
import app.storage.di.FavouriteStationsJob;
import app.storage.di.FavouriteToggleJob;
import app.storage.di.FrequentStationsJob;
import app.storage.di.PriorityDepartStationsJob;
import app.tracking.AnalyticsTracker;

import mappers.DestinationStationMapper;
import mappers.OriginStationMapper;
import mappers.StationsFilter;
import mappers.StationsFormatter;
import mappers.StationsTransformer;

public final class SelectorDepartStationPresenterFactory implements Factory<SelectorDepartStationPresenter> {
  private final Provider<AppViewInjector> sessionProvider;

  private final Provider<JobInvoker> viewProvider;

  private final Provider<DepartStationsSearch> recentSourceProvider;

  /**
   * Providers are matched to the presenter's parameters by position, not by field name. This one
   * supplies the ClearStorageCommand that reaches the presenter as cleanManager.
   */
  private final Provider<ClearStorageCommand> originSourceProvider;

  private final Provider<EventJobExecution> originRepositoryProvider;

  private final Provider<StationsTransformer> stationsMapperProvider;

  /**
   * Supplies the StationsFormatter that is passed as stationFormatter.
   */
  private final Provider<StationsFormatter> originMapperProvider;

  /**
   * Supplies the OriginStationMapper that is passed as originStationMapper.
   */
  private final Provider<OriginStationMapper> recentMapperProvider;

  private final Provider<FrequentStationsJob> originUseCaseProvider;

  private final Provider<PriorityDepartStationsJob> destinationUseCaseProvider;

  private final Provider<DestinationStationMapper> destinationMapperProvider;

  private final Provider<StationsFilter> filterProvider;

  private final Provider<CurrentUserCallable> errorHandlerProvider;

  /**
   * Supplies the FavouriteToggleJob that is passed as favouriteManager.
   */
  private final Provider<FavouriteToggleJob> trackerProvider;

  private final Provider<FavouriteStationsJob> preferencesProvider;

  /**
   * Supplies the AnalyticsTracker handed to PresenterInjector.setAnalytics, not to the
   * constructor.
   */
  private final Provider<AnalyticsTracker> settingsProvider;

  /**
   * Supplies the LanguageProvider handed to PresenterInjector.setLanguage.
   */
  private final Provider<LanguageProvider> featureFlagsProvider;

  /**
   * Private, so instances come only from create. No provider is read until get is called.
   */
  private SelectorDepartStationPresenterFactory(Provider<AppViewInjector> sessionProvider,
      Provider<JobInvoker> viewProvider, Provider<DepartStationsSearch> recentSourceProvider,
      Provider<ClearStorageCommand> originSourceProvider,
      Provider<EventJobExecution> originRepositoryProvider,
      Provider<StationsTransformer> stationsMapperProvider,
      Provider<StationsFormatter> originMapperProvider,
      Provider<OriginStationMapper> recentMapperProvider,
      Provider<FrequentStationsJob> originUseCaseProvider,
      Provider<PriorityDepartStationsJob> destinationUseCaseProvider,
      Provider<DestinationStationMapper> destinationMapperProvider,
      Provider<StationsFilter> filterProvider, Provider<CurrentUserCallable> errorHandlerProvider,
      Provider<FavouriteToggleJob> trackerProvider,
      Provider<FavouriteStationsJob> preferencesProvider,
      Provider<AnalyticsTracker> settingsProvider,
      Provider<LanguageProvider> featureFlagsProvider) {
    this.sessionProvider = sessionProvider;
    this.viewProvider = viewProvider;
    this.recentSourceProvider = recentSourceProvider;
    this.originSourceProvider = originSourceProvider;
    this.originRepositoryProvider = originRepositoryProvider;
    this.stationsMapperProvider = stationsMapperProvider;
    this.originMapperProvider = originMapperProvider;
    this.recentMapperProvider = recentMapperProvider;
    this.originUseCaseProvider = originUseCaseProvider;
    this.destinationUseCaseProvider = destinationUseCaseProvider;
    this.destinationMapperProvider = destinationMapperProvider;
    this.filterProvider = filterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public SelectorDepartStationPresenter get() {
    // Reads each provider once per get call, in the constructor's parameter order, so every call
    // builds a new presenter from whatever the providers return at that moment.
    SelectorDepartStationPresenter instance = newInstance(sessionProvider.get(), viewProvider.get(), recentSourceProvider.get(), originSourceProvider.get(), originRepositoryProvider.get(), stationsMapperProvider.get(), originMapperProvider.get(), recentMapperProvider.get(), originUseCaseProvider.get(), destinationUseCaseProvider.get(), destinationMapperProvider.get(), filterProvider.get(), errorHandlerProvider.get(), trackerProvider.get(), preferencesProvider.get());
    // Runs after construction, so the three loaders built in the constructor already exist when
    // analytics and language are set.
    PresenterInjector.setAnalytics(instance, settingsProvider.get());
    PresenterInjector.setLanguage(instance, featureFlagsProvider.get());
    return instance;
  }

  public static SelectorDepartStationPresenterFactory create(
      Provider<AppViewInjector> sessionProvider, Provider<JobInvoker> viewProvider,
      Provider<DepartStationsSearch> recentSourceProvider,
      Provider<ClearStorageCommand> originSourceProvider,
      Provider<EventJobExecution> originRepositoryProvider,
      Provider<StationsTransformer> stationsMapperProvider,
      Provider<StationsFormatter> originMapperProvider,
      Provider<OriginStationMapper> recentMapperProvider,
      Provider<FrequentStationsJob> originUseCaseProvider,
      Provider<PriorityDepartStationsJob> destinationUseCaseProvider,
      Provider<DestinationStationMapper> destinationMapperProvider,
      Provider<StationsFilter> filterProvider, Provider<CurrentUserCallable> errorHandlerProvider,
      Provider<FavouriteToggleJob> trackerProvider,
      Provider<FavouriteStationsJob> preferencesProvider,
      Provider<AnalyticsTracker> settingsProvider,
      Provider<LanguageProvider> featureFlagsProvider) {
    return new SelectorDepartStationPresenterFactory(sessionProvider, viewProvider, recentSourceProvider, originSourceProvider, originRepositoryProvider, stationsMapperProvider, originMapperProvider, recentMapperProvider, originUseCaseProvider, destinationUseCaseProvider, destinationMapperProvider, filterProvider, errorHandlerProvider, trackerProvider, preferencesProvider, settingsProvider, featureFlagsProvider);
  }

  public static SelectorDepartStationPresenter newInstance(AppViewInjector session, JobInvoker view,
      DepartStationsSearch source, ClearStorageCommand cleanManager,
      EventJobExecution repository, StationsTransformer mapper,
      StationsFormatter stationFormatter, OriginStationMapper originStationMapper,
      FrequentStationsJob frequentStationsJob,
      PriorityDepartStationsJob priorityDepartStationsJob,
      DestinationStationMapper destinationStationMapper, StationsFilter stationsFilter,
      CurrentUserCallable errorHandler, FavouriteToggleJob favouriteManager,
      FavouriteStationsJob preferencesFetcher) {
    // Unlike get, this makes no PresenterInjector calls, so analytics and language stay as the
    // constructor leaves them.
    return new SelectorDepartStationPresenter(session, view, source, cleanManager, repository, mapper, stationFormatter, originStationMapper, frequentStationsJob, priorityDepartStationsJob, destinationStationMapper, stationsFilter, errorHandler, favouriteManager, preferencesFetcher);
  }
}
