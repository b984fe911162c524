/*
 * A dependency-injection factory that holds twelve providers and builds a fresh SplashPresenter on
 * each get call. Ten of the provided values become constructor arguments through newInstance,
 * which in turn builds flows inside the presenter's constructor. The remaining two, an
 * AnalyticsTracker and a LanguageProvider, are applied afterwards through PresenterInjector.
 * Instances of the factory are obtained only through the static create method, because the
 * constructor is private.
 */
package com.daltetra.alsa.modules.splash.presentation;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import datetime.DateTimeService;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import app.language.LanguageProvider;
import app.login.usecase.SessionLoginCallable;
import token.TokenSource;
import app.tracking.AnalyticsTracker;
import deeplink.DeepLinkParser;
import favourites.FavouriteStore;
import sync.ConfigSource;
import sync.SyncCallable;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    /**
     * Despite its name, this provider supplies the AppViewInjector that becomes the presenter's
     * view argument.
     */
    private final Provider<AppViewInjector> navigatorProvider;
    private final Provider<JobInvoker> lifecycleProvider;
    private final Provider<EventJobExecution> disposerProvider;
    private final Provider<SessionLoginCallable> userSourceProvider;
    private final Provider<SyncCallable> sessionSourceProvider;
    private final Provider<TokenSource> tokenSourceProvider;
    private final Provider<DateTimeService> formatterProvider;
    private final Provider<FavouriteStore> storeProvider;
    private final Provider<DeepLinkParser> parserProvider;
    private final Provider<ConfigSource> configSourceProvider;
    /**
     * This provider and the next are never passed to the constructor; get hands their values to
     * PresenterInjector after the presenter has been built.
     */
    private final Provider<AnalyticsTracker> prefsProvider;
    private final Provider<LanguageProvider> cacheProvider;

    /**
     * Private, so callers must go through create. It stores each provider as given, with no null
     * checks.
     */
    private SplashPresenterFactory(Provider<AppViewInjector> navigatorProvider,
                                   Provider<JobInvoker> lifecycleProvider,
                                   Provider<EventJobExecution> disposerProvider,
                                   Provider<SessionLoginCallable> userSourceProvider,
                                   Provider<SyncCallable> sessionSourceProvider,
                                   Provider<TokenSource> tokenSourceProvider,
                                   Provider<DateTimeService> formatterProvider,
                                   Provider<FavouriteStore> storeProvider,
                                   Provider<DeepLinkParser> parserProvider,
                                   Provider<ConfigSource> configSourceProvider,
                                   Provider<AnalyticsTracker> prefsProvider,
                                   Provider<LanguageProvider> cacheProvider) {
        this.navigatorProvider = navigatorProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.disposerProvider = disposerProvider;
        this.userSourceProvider = userSourceProvider;
        this.sessionSourceProvider = sessionSourceProvider;
        this.tokenSourceProvider = tokenSourceProvider;
        this.formatterProvider = formatterProvider;
        this.storeProvider = storeProvider;
        this.parserProvider = parserProvider;
        this.configSourceProvider = configSourceProvider;
        this.prefsProvider = prefsProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Arguments are forwarded positionally in the same order as the constructor's parameters, so
     * reordering either signature means updating this call as well.
     */
    public static SplashPresenterFactory create(Provider<AppViewInjector> navigatorProvider,
                                                Provider<JobInvoker> lifecycleProvider,
                                                Provider<EventJobExecution> disposerProvider,
                                                Provider<SessionLoginCallable> userSourceProvider,
                                                Provider<SyncCallable> sessionSourceProvider,
                                                Provider<TokenSource> tokenSourceProvider,
                                                Provider<DateTimeService> formatterProvider,
                                                Provider<FavouriteStore> storeProvider,
                                                Provider<DeepLinkParser> parserProvider,
                                                Provider<ConfigSource> configSourceProvider,
                                                Provider<AnalyticsTracker> prefsProvider,
                                                Provider<LanguageProvider> cacheProvider) {
        return new SplashPresenterFactory(navigatorProvider, lifecycleProvider, disposerProvider, userSourceProvider, sessionSourceProvider, tokenSourceProvider, formatterProvider, storeProvider, parserProvider, configSourceProvider, prefsProvider, cacheProvider);
    }

    /**
     * Runs only the constructor. Unlike get, it never sets analytics or language, so a presenter
     * built here directly lacks both unless the caller applies PresenterInjector itself.
     */
    public static SplashPresenter newInstance(AppViewInjector navigator,
                                              JobInvoker lifecycle,
                                              EventJobExecution disposer,
                                              SessionLoginCallable userSource,
                                              SyncCallable sessionSource,
                                              TokenSource tokenSource,
                                              DateTimeService dateFormatter,
                                              FavouriteStore favouriteStore,
                                              DeepLinkParser deepLinkParser,
                                              ConfigSource configSource) {
        return new SplashPresenter(navigator, lifecycle, disposer,
                userSource, sessionSource, tokenSource, dateFormatter, favouriteStore, deepLinkParser, configSource);
    }

    @Override
    public SplashPresenter get() {
        // Each provider is asked for exactly one value per get call. The order of the arguments
        // must match the SplashPresenter constructor.
        SplashPresenter instance = newInstance(
                navigatorProvider.get(),
                lifecycleProvider.get(),
                disposerProvider.get(),
                userSourceProvider.get(),
                sessionSourceProvider.get(),
                tokenSourceProvider.get(),
                formatterProvider.get(),
                storeProvider.get(),
                parserProvider.get(),
                configSourceProvider.get());
        // These setters run after the constructor has finished, so the flow building in the
        // constructor cannot rely on analytics or language being present.
        PresenterInjector.setAnalytics(instance, prefsProvider.get());
        PresenterInjector.setLanguage(instance, cacheProvider.get());
        return instance;
    }
}
