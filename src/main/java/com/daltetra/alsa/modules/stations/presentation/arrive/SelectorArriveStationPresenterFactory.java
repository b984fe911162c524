/*
 * Dagger Factory that builds SelectorArriveStationPresenter from seventeen Providers. Fifteen of
 * them feed the presenter constructor in order through newInstance. The last two supply an
 * AnalyticsTracker and a LanguageProvider, which get sets on the finished presenter through the
 * app-level PresenterInjector. Field and parameter names here say nothing reliable about what they
 * hold, so match the wiring by Provider type and position only. Factories come only from create,
 * since the constructor is private.
 */
package com.daltetra.alsa.modules.stations.presentation.arrive;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.language.LanguageProvider;
import app.login.usecase.CurrentUserCallable;
import app.storage.di.ArriveStationsSearch;
import app.storage.di.ClearStorageCommand;
import app.storage.di.FavouriteStationsJob;
import app.storage.di.FavouriteToggleJob;
import app.storage.di.PriorityStationsJob;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import stations.usecases.FrequentStationsCallable;

import mappers.DestinationStationMapper;
import mappers.OriginStationMapper;
import mappers.StationsFilter;
import mappers.StationsFormatter;
import mappers.StationsTransformer;

public final class SelectorArriveStationPresenterFactory implements Factory<SelectorArriveStationPresenter> {
    /**
     * Supplies the AppViewInjector, the first presenter constructor argument, which the presenter
     * forwards to its superclass.
     */
    private final Provider<AppViewInjector> locationRepository;

    /**
     * Supplies the JobInvoker, the second argument, also forwarded to the superclass.
     */
    private final Provider<JobInvoker> stationsRepository;

    /**
     * Supplies the ArriveStationsSearch, the third argument, which the presenter wraps in its
     * search job and filters by query.
     */
    private final Provider<ArriveStationsSearch> stationsUseCase;

    /**
     * Supplies the ClearStorageCommand, the fourth argument, which the presenter only forwards to
     * its superclass.
     */
    private final Provider<ClearStorageCommand> stationsCache;

    /**
     * Supplies the EventJobExecution, the fifth argument, forwarded to the superclass.
     */
    private final Provider<EventJobExecution> preferencesStore;

    /**
     * Supplies the StationsTransformer, the sixth argument, forwarded to the superclass.
     */
    private final Provider<StationsTransformer> nauticMapper;

    /**
     * Supplies the StationsFormatter, the seventh argument, forwarded to the superclass.
     */
    private final Provider<StationsFormatter> stationMapper;

    /**
     * Supplies the StationsFilter, the eighth argument, forwarded to the superclass.
     */
    private final Provider<StationsFilter> originUseCase;

    /**
     * Supplies the CurrentUserCallable, the ninth argument; the analytics tracker comes from
     * appNavigator instead.
     */
    private final Provider<CurrentUserCallable> analytics;

    /**
     * Supplies the FavouriteToggleJob, the tenth argument, forwarded to the superclass.
     */
    private final Provider<FavouriteToggleJob> schedulerProvider;

    /**
     * Supplies the FavouriteStationsJob, the eleventh argument, forwarded to the superclass.
     */
    private final Provider<FavouriteStationsJob> connectivity;

    /**
     * Supplies the FrequentStationsCallable, the twelfth argument, which the presenter wraps in
     * its frequent job.
     */
    private final Provider<FrequentStationsCallable> stationSelector;

    /**
     * Supplies the OriginStationMapper, the thirteenth argument, which maps the frequent job's
     * results.
     */
    private final Provider<OriginStationMapper> nauticUseCase;

    /**
     * Supplies the PriorityStationsJob, the fourteenth argument, which the presenter wraps in its
     * nautic job.
     */
    private final Provider<PriorityStationsJob> cacheUseCase;

    /**
     * Supplies the DestinationStationMapper, the fifteenth and last constructor argument, which
     * maps the nautic job's results.
     */
    private final Provider<DestinationStationMapper> destinationUseCase;

    /**
     * Supplies the AnalyticsTracker; it is not a constructor argument and is only set on the
     * presenter inside get.
     */
    private final Provider<AnalyticsTracker> appNavigator;

    /**
     * Supplies the LanguageProvider; like the tracker, it is only set inside get after
     * construction.
     */
    private final Provider<LanguageProvider> appTracker;

    private SelectorArriveStationPresenterFactory(Provider<AppViewInjector> locationRepository,
                                                  Provider<JobInvoker> stationsRepository,
                                                  Provider<ArriveStationsSearch> stationsUseCase,
                                                  Provider<ClearStorageCommand> stationsCache,
                                                  Provider<EventJobExecution> preferencesStore,
                                                  Provider<StationsTransformer> nauticMapper,
                                                  Provider<StationsFormatter> stationMapper,
                                                  Provider<StationsFilter> originUseCase,
                                                  Provider<CurrentUserCallable> analytics,
                                                  Provider<FavouriteToggleJob> schedulerProvider,
                                                  Provider<FavouriteStationsJob> connectivity,
                                                  Provider<FrequentStationsCallable> stationSelector,
                                                  Provider<OriginStationMapper> nauticUseCase,
                                                  Provider<PriorityStationsJob> cacheUseCase,
                                                  Provider<DestinationStationMapper> destinationUseCase,
                                                  Provider<AnalyticsTracker> appNavigator,
                                                  Provider<LanguageProvider> appTracker) {
        // Only stores the Providers; none is called until get, so building the factory creates no
        // dependency.
        this.locationRepository = locationRepository;
        this.stationsRepository = stationsRepository;
        this.stationsUseCase = stationsUseCase;
        this.stationsCache = stationsCache;
        this.preferencesStore = preferencesStore;
        this.nauticMapper = nauticMapper;
        this.stationMapper = stationMapper;
        this.originUseCase = originUseCase;
        this.analytics = analytics;
        this.schedulerProvider = schedulerProvider;
        this.connectivity = connectivity;
        this.stationSelector = stationSelector;
        this.nauticUseCase = nauticUseCase;
        this.cacheUseCase = cacheUseCase;
        this.destinationUseCase = destinationUseCase;
        this.appNavigator = appNavigator;
        this.appTracker = appTracker;
    }

    public static SelectorArriveStationPresenterFactory create(Provider<AppViewInjector> locationRepository,
                                                               Provider<JobInvoker> stationsRepository,
                                                               Provider<ArriveStationsSearch> stationsUseCase,
                                                               Provider<ClearStorageCommand> stationsCache,
                                                               Provider<EventJobExecution> preferencesStore,
                                                               Provider<StationsTransformer> nauticMapper,
                                                               Provider<StationsFormatter> stationMapper,
                                                               Provider<StationsFilter> originUseCase,
                                                               Provider<CurrentUserCallable> analytics,
                                                               Provider<FavouriteToggleJob> schedulerProvider,
                                                               Provider<FavouriteStationsJob> connectivity,
                                                               Provider<FrequentStationsCallable> stationSelector,
                                                               Provider<OriginStationMapper> nauticUseCase,
                                                               Provider<PriorityStationsJob> cacheUseCase,
                                                               Provider<DestinationStationMapper> destinationUseCase,
                                                               Provider<AnalyticsTracker> appNavigator,
                                                               Provider<LanguageProvider> appTracker) {
        // Arguments pass straight through in the same order as the private constructor's
        // parameters.
        return new SelectorArriveStationPresenterFactory(locationRepository, stationsRepository, stationsUseCase, stationsCache,
                preferencesStore, nauticMapper, stationMapper, originUseCase, analytics, schedulerProvider, connectivity, stationSelector,
                nauticUseCase, cacheUseCase, destinationUseCase, appNavigator, appTracker);
    }

    public static SelectorArriveStationPresenter newInstance(AppViewInjector locationRepository,
                                                             JobInvoker stationsRepository,
                                                             ArriveStationsSearch stationsUseCase,
                                                             ClearStorageCommand stationsCache,
                                                             EventJobExecution preferencesStore,
                                                             StationsTransformer nauticMapper,
                                                             StationsFormatter stationMapper,
                                                             StationsFilter originUseCase,
                                                             CurrentUserCallable analytics,
                                                             FavouriteToggleJob schedulerProvider,
                                                             FavouriteStationsJob connectivity,
                                                             FrequentStationsCallable stationSelector,
                                                             OriginStationMapper nauticUseCase,
                                                             PriorityStationsJob cacheUseCase,
                                                             DestinationStationMapper destinationUseCase) {
        // A presenter built by this call alone has neither the tracker nor the language that get
        // adds afterwards.
        return new SelectorArriveStationPresenter(locationRepository, stationsRepository, stationsUseCase, stationsCache,
                preferencesStore, nauticMapper, stationMapper, originUseCase, analytics, schedulerProvider, connectivity, stationSelector,
                nauticUseCase, cacheUseCase, destinationUseCase);
    }

    @Override
    public SelectorArriveStationPresenter get() {
        // Each call to get asks every constructor Provider once and creates a new presenter, whose
        // constructor already builds its three jobs.
        SelectorArriveStationPresenter instance =
                newInstance(locationRepository.get(), stationsRepository.get(), stationsUseCase.get(), stationsCache.get(), preferencesStore.get(), nauticMapper.get(), stationMapper.get(), originUseCase.get(), analytics.get(), schedulerProvider.get(), connectivity.get(), stationSelector.get(), nauticUseCase.get(), cacheUseCase.get(), destinationUseCase.get());
        // This PresenterInjector is the one in com.daltetra.alsa.app.presentation, not the
        // same-package class of the same name. Because these setters run after construction, the
        // tracker and language are absent while the constructor runs.
        PresenterInjector.setAnalytics(instance, appNavigator.get());
        // The instance is returned only after both setters have run.
        PresenterInjector.setLanguage(instance, appTracker.get());
        return instance;
    }
}
