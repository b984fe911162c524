/*
 * Creates a TicketsSelectorPresenter from one AppViewInjector, then sets an AnalyticsTracker and a
 * LanguageProvider on it through PresenterInjector. This is the same two-step pattern as
 * PaymentSummaryPresenterFactory.
 */
package app.di.ticketsselector;

import injection.AppViewInjector;

import dagger.internal.Factory;

import dagger.internal.Provider;

import app.tracking.AnalyticsTracker;

import app.language.LanguageProvider;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorPresenter;

public final class TicketsSelectorPresenterFactory implements Factory<TicketsSelectorPresenter> {
    private final Provider<AppViewInjector> ticketsRepositoryProvider;

    /**
     * Yields the AnalyticsTracker for PresenterInjector.setAnalytics, not for the constructor.
     */
    private final Provider<AnalyticsTracker> trackerProvider;

    /**
     * Yields the LanguageProvider for PresenterInjector.setLanguage.
     */
    private final Provider<LanguageProvider> navigatorProvider;

    private TicketsSelectorPresenterFactory(Provider<AppViewInjector> ticketsRepositoryProvider,
            Provider<AnalyticsTracker> trackerProvider, Provider<LanguageProvider> navigatorProvider) {
        this.ticketsRepositoryProvider = ticketsRepositoryProvider;
        this.trackerProvider = trackerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static TicketsSelectorPresenterFactory create(Provider<AppViewInjector> ticketsRepositoryProvider,
            Provider<AnalyticsTracker> trackerProvider, Provider<LanguageProvider> navigatorProvider) {
        return new TicketsSelectorPresenterFactory(ticketsRepositoryProvider,
                trackerProvider,
                navigatorProvider);
    }

    /**
     * Constructor-only path: the presenter returned here has neither analytics nor language set.
     */
    public static TicketsSelectorPresenter newInstance(AppViewInjector ticketsRepository) {
        return new TicketsSelectorPresenter(ticketsRepository);
    }

    /**
     * Construction comes first because the setters need the instance. Analytics is set before
     * language, and each of the three providers is read once per call.
     */
    @Override
    public TicketsSelectorPresenter get(){TicketsSelectorPresenter presenter=newInstance(ticketsRepositoryProvider.get());PresenterInjector.setAnalytics(presenter,trackerProvider.get());PresenterInjector.setLanguage(presenter,navigatorProvider.get());return presenter;}}
