/*
 * Builds DetailTicketPresenter instances from providers as a dagger Factory. Each get() takes a
 * value from twelve providers for the constructor, then sets analytics and language through
 * PresenterInjector. The constructor is private, so instances of the factory come only from
 * create. newInstance builds a presenter from plain values and sets neither analytics nor
 * language.
 */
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

import dagger.internal.Factory;
import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import javax.inject.Provider;

import datetime.DateTimeService;

import selection.SelectionUseCase;

public final class DetailTicketPresenterFactory implements Factory<DetailTicketPresenter> {
  /**
   * get() asks each provider again on every call, so it depends on the provider whether presenters
   * share these objects.
   */
  private final Provider<AppViewInjector> appViewInjector;

  private final Provider<JobInvoker> jobInvoker;

  private final Provider<TicketsCallable> ticketsCallable;

  private final Provider<EventJobExecution> eventJobExecution;

  private final Provider<SelectionUseCase> selectionUseCase;

  private final Provider<PassbookSaveCallable> passbookSaveCallable;

  private final Provider<DateRangeFactory> dateRangeFactory;

  private final Provider<DateTimeService> dateTimeService;

  private final Provider<JourneySummaryCallable> journeySummaryCallable;

  private final Provider<TicketRealTimeInfoCall> ticketRealTimeInfoCall;

  private final Provider<CurrentUserCallable> currentUserCallable;

  private final Provider<GetTicketsByLocatorCall> getTicketsByLocatorCall;

  /**
   * These two are not constructor arguments. They are applied only after the presenter exists.
   */
  private final Provider<AnalyticsTracker> analyticsTracker;

  private final Provider<LanguageProvider> languageProvider;

  private DetailTicketPresenterFactory(Provider<AppViewInjector> appViewInjector,
      Provider<JobInvoker> jobInvoker, Provider<TicketsCallable> ticketsCallable,
      Provider<EventJobExecution> eventJobExecution, Provider<SelectionUseCase> selectionUseCase,
      Provider<PassbookSaveCallable> passbookSaveCallable,
      Provider<DateRangeFactory> dateRangeFactory, Provider<DateTimeService> dateTimeService,
      Provider<JourneySummaryCallable> journeySummaryCallable,
      Provider<TicketRealTimeInfoCall> ticketRealTimeInfoCall,
      Provider<CurrentUserCallable> currentUserCallable,
      Provider<GetTicketsByLocatorCall> getTicketsByLocatorCall,
      Provider<AnalyticsTracker> analyticsTracker, Provider<LanguageProvider> languageProvider) {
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
    // The arguments must follow the presenter constructor's order. All twelve types differ, so a
    // swapped pair does not compile.
    DetailTicketPresenter instance = newInstance(appViewInjector.get(), jobInvoker.get(), ticketsCallable.get(), eventJobExecution.get(), selectionUseCase.get(), passbookSaveCallable.get(), dateRangeFactory.get(), dateTimeService.get(), journeySummaryCallable.get(), ticketRealTimeInfoCall.get(), currentUserCallable.get(), getTicketsByLocatorCall.get());
    // Runs after the constructor, so the loaders built in the constructor exist before analytics
    // and language are set.
    PresenterInjector.setAnalytics(instance, analyticsTracker.get());
    PresenterInjector.setLanguage(instance, languageProvider.get());
    return instance;
  }

  public static DetailTicketPresenterFactory create(
      Provider<AppViewInjector> appViewInjector, Provider<JobInvoker> jobInvoker,
      Provider<TicketsCallable> ticketsCallable, Provider<EventJobExecution> eventJobExecution,
      Provider<SelectionUseCase> selectionUseCase,
      Provider<PassbookSaveCallable> passbookSaveCallable,
      Provider<DateRangeFactory> dateRangeFactory, Provider<DateTimeService> dateTimeService,
      Provider<JourneySummaryCallable> journeySummaryCallable,
      Provider<TicketRealTimeInfoCall> ticketRealTimeInfoCall,
      Provider<CurrentUserCallable> currentUserCallable,
      Provider<GetTicketsByLocatorCall> getTicketsByLocatorCall,
      Provider<AnalyticsTracker> analyticsTracker, Provider<LanguageProvider> languageProvider) {
    // Stores the providers without calling them, so creating the factory builds nothing until
    // get() is called.
    return new DetailTicketPresenterFactory(appViewInjector, jobInvoker, ticketsCallable, eventJobExecution, selectionUseCase, passbookSaveCallable, dateRangeFactory, dateTimeService, journeySummaryCallable, ticketRealTimeInfoCall, currentUserCallable, getTicketsByLocatorCall, analyticsTracker, languageProvider);
  }

  /**
   * Passes its twelve values straight to the constructor, with no analytics or language step.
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
