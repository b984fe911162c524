package com.daltetra.alsa.modules.cancel.presentation;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.modules.cancel.domain.CancelTicketsCallable;
import com.daltetra.alsa.modules.cancel.domain.CancellationInfoCallable;

/**
 * The type Cancel presenter factory.
 */
public final class CancelPresenter_Factory implements Factory<CancelPresenter> {
  /**
   * Only providers are kept here. Nothing is resolved until get, and each call to get builds a new
   * presenter.
   */
  private final Provider<AppViewInjector> viewContextProvider;

  private final Provider<JobInvoker> reporterProvider;

  private final Provider<EventJobExecution> schedulerProvider;

  private final Provider<CancellationInfoCallable> cancelBookingProvider;

  private final Provider<CancelTicketsCallable> refundCalculationProvider;

  /**
   * The field names differ from their types: sessionProvider supplies the AnalyticsTracker and
   * resourceProvider supplies the LanguageProvider.
   */
  private final Provider<AnalyticsTracker> sessionProvider;

  private final Provider<LanguageProvider> resourceProvider;

  private CancelPresenter_Factory(Provider<AppViewInjector> viewContextProvider,
                                  Provider<JobInvoker> reporterProvider,
                                  Provider<EventJobExecution> schedulerProvider,
                                  Provider<CancellationInfoCallable> cancelBookingProvider,
                                  Provider<CancelTicketsCallable> refundCalculationProvider,
                                  Provider<AnalyticsTracker> sessionProvider,
                                  Provider<LanguageProvider> resourceProvider) {
    this.viewContextProvider = viewContextProvider;
    this.reporterProvider = reporterProvider;
    this.schedulerProvider = schedulerProvider;
    this.cancelBookingProvider = cancelBookingProvider;
    this.refundCalculationProvider = refundCalculationProvider;
    this.sessionProvider = sessionProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Create cancel presenter factory.
   *
   * @param viewContextProvider       the view context provider
   * @param reporterProvider          the reporter provider
   * @param schedulerProvider         the scheduler provider
   * @param cancelBookingProvider     the cancel booking provider
   * @param refundCalculationProvider the refund calculation provider
   * @param sessionProvider           the session provider
   * @param resourceProvider          the resource provider
   * @return the cancel presenter factory
   */
  public static CancelPresenter_Factory create(Provider<AppViewInjector> viewContextProvider,
                                               Provider<JobInvoker> reporterProvider,
                                               Provider<EventJobExecution> schedulerProvider,
                                               Provider<CancellationInfoCallable> cancelBookingProvider,
                                               Provider<CancelTicketsCallable> refundCalculationProvider,
                                               Provider<AnalyticsTracker> sessionProvider,
                                               Provider<LanguageProvider> resourceProvider) {
    // Only stores the providers. None of them is called here.
    return new CancelPresenter_Factory(viewContextProvider, reporterProvider, schedulerProvider, cancelBookingProvider, refundCalculationProvider, sessionProvider, resourceProvider);

  }

  /**
   * New instance cancel presenter.
   *
   * @param viewContext       the view context
   * @param reporter          the reporter
   * @param scheduler         the scheduler
   * @param cancelBooking     the cancel booking
   * @param refundCalculation the refund calculation
   * @return the cancel presenter
   */
  public static CancelPresenter newInstance(AppViewInjector viewContext, JobInvoker reporter,
                                            EventJobExecution scheduler,
                                            CancellationInfoCallable cancelBooking,
                                            CancelTicketsCallable refundCalculation) {
    // Builds the presenter without analytics or language. Callers using this alone get a presenter
    // on which those two were never set.
    return new CancelPresenter(viewContext, reporter, scheduler, cancelBooking, refundCalculation);
  }

  @Override
  public CancelPresenter get() {
    // Analytics and language are injected after construction, so the CancelPresenter constructor
    // and the flows it builds cannot use them.
    CancelPresenter instance = newInstance(viewContextProvider.get(), reporterProvider.get(), schedulerProvider.get(), cancelBookingProvider.get(), refundCalculationProvider.get());
    PresenterInjector.setAnalytics(instance, sessionProvider.get());
    PresenterInjector.setLanguage(instance, resourceProvider.get());
    return instance;
  }
}
