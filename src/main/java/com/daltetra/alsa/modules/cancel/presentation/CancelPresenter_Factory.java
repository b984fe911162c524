package com.daltetra.alsa.modules.cancel.presentation;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import Oe.d_2;
import Oe.g_2;

import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.modules.cancel.domain.CancelTicketsCallable;
import com.daltetra.alsa.modules.cancel.domain.CancellationInfoCallable;

/**
 * The type Cancel presenter factory.
 */
public final class CancelPresenter_Factory implements d_2<CancelPresenter> {
  /**
   * Only providers are kept here. Nothing is resolved until get, and each call to get builds a new
   * presenter.
   */
  private final g_2<AppViewInjector> viewContextProvider;

  private final g_2<JobInvoker> reporterProvider;

  private final g_2<EventJobExecution> schedulerProvider;

  private final g_2<CancellationInfoCallable> cancelBookingProvider;

  private final g_2<CancelTicketsCallable> refundCalculationProvider;

  /**
   * The field names differ from their types: sessionProvider supplies the AnalyticsTracker and
   * resourceProvider supplies the LanguageProvider.
   */
  private final g_2<AnalyticsTracker> sessionProvider;

  private final g_2<LanguageProvider> resourceProvider;

  private CancelPresenter_Factory(g_2<AppViewInjector> viewContextProvider,
                                  g_2<JobInvoker> reporterProvider,
                                  g_2<EventJobExecution> schedulerProvider,
                                  g_2<CancellationInfoCallable> cancelBookingProvider,
                                  g_2<CancelTicketsCallable> refundCalculationProvider,
                                  g_2<AnalyticsTracker> sessionProvider,
                                  g_2<LanguageProvider> resourceProvider) {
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
  public static CancelPresenter_Factory create(g_2<AppViewInjector> viewContextProvider,
                                               g_2<JobInvoker> reporterProvider,
                                               g_2<EventJobExecution> schedulerProvider,
                                               g_2<CancellationInfoCallable> cancelBookingProvider,
                                               g_2<CancelTicketsCallable> refundCalculationProvider,
                                               g_2<AnalyticsTracker> sessionProvider,
                                               g_2<LanguageProvider> resourceProvider) {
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
