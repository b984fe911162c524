package com.daltetra.alsa.modules.tickets.presentation.detail;

import app.booking.tasks.PassbookSaveCallable;
import app.factory3.DateRangeFactory;
import app.language.LanguageProvider;
import app.login.usecase.CurrentUserCallable;
import app.tickets.GetTicketsByLocatorCall;
import app.tickets.JourneySummaryCallable;
import app.tickets.TicketRealTimeInfoCall;
import app.tickets.TicketsCallable;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import Oe.g_2;

import datetime.DateTimeService;

import selection.SelectionUseCase;

/**
 * Builds DetailTicketPresenter from one provider per dependency. Every get() calls each provider
 * and constructs a new presenter, so instances are not shared between calls.
 */
public final class DetailTicketPresenterFactory implements Oe.d_2<DetailTicketPresenter> {
  private final g_2<AppViewInjector> appViewInjector;

  private final g_2<JobInvoker> jobInvoker;

  private final g_2<TicketsCallable> ticketsCallable;

  private final g_2<EventJobExecution> eventJobExecution;

  private final g_2<SelectionUseCase> selectionUseCase;

  private final g_2<PassbookSaveCallable> passbookSaveCallable;

  private final g_2<DateRangeFactory> dateRangeFactory;

  private final g_2<DateTimeService> dateTimeService;

  private final g_2<JourneySummaryCallable> journeySummaryCallable;

  private final g_2<TicketRealTimeInfoCall> ticketRealTimeInfoCall;

  private final g_2<CurrentUserCallable> currentUserCallable;

  private final g_2<GetTicketsByLocatorCall> getTicketsByLocatorCall;

  private final g_2<AnalyticsTracker> analyticsTracker;

  private final g_2<LanguageProvider> languageProvider;

  /**
   * Private, so instances come only from create(). The arguments keep the same order as the fields
   * and as create().
   */
  private DetailTicketPresenterFactory(g_2<AppViewInjector> appViewInjector,
      g_2<JobInvoker> jobInvoker, g_2<TicketsCallable> ticketsCallable,
      g_2<EventJobExecution> eventJobExecution, g_2<SelectionUseCase> selectionUseCase,
      g_2<PassbookSaveCallable> passbookSaveCallable,
      g_2<DateRangeFactory> dateRangeFactory, g_2<DateTimeService> dateTimeService,
      g_2<JourneySummaryCallable> journeySummaryCallable,
      g_2<TicketRealTimeInfoCall> ticketRealTimeInfoCall,
      g_2<CurrentUserCallable> currentUserCallable,
      g_2<GetTicketsByLocatorCall> getTicketsByLocatorCall,
      g_2<AnalyticsTracker> analyticsTracker, g_2<LanguageProvider> languageProvider) {
    this.appViewInjector = appViewInjector;
    this.jobInvoker = jobInvoker;
    this.ticketsCallable = ticketsCallable;
    this.eventJobExecution = eventJobExecution;
    this.selectionUseCase = selectionUseCase;
    this.passbookSaveCallable = passbookSaveCallable;
    this.dateRangeFactory = dateRangeFactory;
    this.dateTimeService = dateTimeService;
    this.journeySummaryCallable = journeySummaryCallable;
    this.ticketRealTimeInfoCall = ticketRealTimeInfoCall;
    this.currentUserCallable = currentUserCallable;
    this.getTicketsByLocatorCall = getTicketsByLocatorCall;
    this.analyticsTracker = analyticsTracker;
    this.languageProvider = languageProvider;
  }

  @Override
  public DetailTicketPresenter get() {
    // Analytics and language are not constructor parameters. They are set after construction, so
    // they are unavailable while the constructor builds its loaders.
    DetailTicketPresenter instance = newInstance(appViewInjector.get(), jobInvoker.get(), ticketsCallable.get(), eventJobExecution.get(), selectionUseCase.get(), passbookSaveCallable.get(), dateRangeFactory.get(), dateTimeService.get(), journeySummaryCallable.get(), ticketRealTimeInfoCall.get(), currentUserCallable.get(), getTicketsByLocatorCall.get());
    PresenterInjector.setAnalytics(instance, analyticsTracker.get());
    PresenterInjector.setLanguage(instance, languageProvider.get());
    return instance;
  }

  public static DetailTicketPresenterFactory create(
      g_2<AppViewInjector> appViewInjector, g_2<JobInvoker> jobInvoker,
      g_2<TicketsCallable> ticketsCallable, g_2<EventJobExecution> eventJobExecution,
      g_2<SelectionUseCase> selectionUseCase,
      g_2<PassbookSaveCallable> passbookSaveCallable,
      g_2<DateRangeFactory> dateRangeFactory, g_2<DateTimeService> dateTimeService,
      g_2<JourneySummaryCallable> journeySummaryCallable,
      g_2<TicketRealTimeInfoCall> ticketRealTimeInfoCall,
      g_2<CurrentUserCallable> currentUserCallable,
      g_2<GetTicketsByLocatorCall> getTicketsByLocatorCall,
      g_2<AnalyticsTracker> analyticsTracker, g_2<LanguageProvider> languageProvider) {
    return new DetailTicketPresenterFactory(appViewInjector, jobInvoker, ticketsCallable, eventJobExecution, selectionUseCase, passbookSaveCallable, dateRangeFactory, dateTimeService, journeySummaryCallable, ticketRealTimeInfoCall, currentUserCallable, getTicketsByLocatorCall, analyticsTracker, languageProvider);
  }

  /**
   * Passes exactly the presenter's constructor parameters in the same order. A presenter made here
   * directly gets no analytics or language; only get() sets them.
   */
  public static DetailTicketPresenter newInstance(AppViewInjector appViewInjector,
      JobInvoker jobInvoker, TicketsCallable ticketsCallable, EventJobExecution eventJobExecution,
      SelectionUseCase selectionUseCase, PassbookSaveCallable passbookSaveCallable,
      DateRangeFactory dateRangeFactory, DateTimeService dateTimeService,
      JourneySummaryCallable journeySummaryCallable,
      TicketRealTimeInfoCall ticketRealTimeInfoCall, CurrentUserCallable currentUserCallable,
      GetTicketsByLocatorCall getTicketsByLocatorCall) {
    return new DetailTicketPresenter(appViewInjector, jobInvoker, ticketsCallable, eventJobExecution, selectionUseCase, passbookSaveCallable, dateRangeFactory, dateTimeService, journeySummaryCallable, ticketRealTimeInfoCall, currentUserCallable, getTicketsByLocatorCall);
  }
}
