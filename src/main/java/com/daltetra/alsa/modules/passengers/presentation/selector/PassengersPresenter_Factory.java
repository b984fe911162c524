/*
 * Builds a PassengersPresenter from nine providers: seven feed its constructor, and an
 * AnalyticsTracker and a LanguageProvider are assigned through PresenterInjector after
 * construction. Each get() reads every provider once and returns a new presenter, so nothing is
 * cached here. Because the constructor runs first, it cannot rely on analytics or language being
 * set.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector;

import injection.AppViewInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import jobs.JobInvoker;
import jobs.EventJobExecution;
import app.login.usecase.CurrentUserCallable;
import app.tasks.BookingTrackingSaveTask;
import app.tasks.BookingTrackingTask;
import app.booking.payment.BookingSummaryTask;
import app.tracking.AnalyticsTracker;
import app.language.LanguageProvider;

import com.daltetra.alsa.app.presentation.PresenterInjector;

public final class PassengersPresenter_Factory implements Factory<PassengersPresenter> {
  private final Provider<AppViewInjector> viewProvider;

  /**
   * Supplies the JobInvoker that the presenter uses as its dataSource for every job.
   */
  private final Provider<JobInvoker> bookingProvider;

  private final Provider<BookingTrackingTask> bookingRepositoryProvider;

  private final Provider<CurrentUserCallable> userRepositoryProvider;

  private final Provider<EventJobExecution> dispatcherProvider;

  /**
   * Holds the BookingTrackingSaveTask that is passed as the presenter's updateRepository.
   */
  private final Provider<BookingTrackingSaveTask> summaryRepositoryProvider;

  /**
   * Holds the BookingSummaryTask that is passed as the presenter's summaryRepository.
   */
  private final Provider<BookingSummaryTask> passengerRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Holds the LanguageProvider handed to PresenterInjector.setLanguage.
   */
  private final Provider<LanguageProvider> trackingProvider;

  private PassengersPresenter_Factory(Provider<AppViewInjector> viewProvider,
      Provider<JobInvoker> bookingProvider,
      Provider<BookingTrackingTask> bookingRepositoryProvider,
      Provider<CurrentUserCallable> userRepositoryProvider,
      Provider<EventJobExecution> dispatcherProvider,
      Provider<BookingTrackingSaveTask> summaryRepositoryProvider,
      Provider<BookingSummaryTask> passengerRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<LanguageProvider> trackingProvider) {
    this.viewProvider = viewProvider;
    this.bookingProvider = bookingProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.summaryRepositoryProvider = summaryRepositoryProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public PassengersPresenter get() {
    // Arguments follow newInstance's order: dispatcher, then the save task, then the summary task;
    // the two tasks have different types, so swapping their providers would not compile.
    PassengersPresenter instance = newInstance(viewProvider.get(), bookingProvider.get(), bookingRepositoryProvider.get(), userRepositoryProvider.get(), dispatcherProvider.get(), summaryRepositoryProvider.get(), passengerRepositoryProvider.get());
    PresenterInjector.setAnalytics(instance, analyticsProvider.get());
    PresenterInjector.setLanguage(instance, trackingProvider.get());
    return instance;
  }

  /**
   * Only captures the providers; none of them is read until get() is called.
   */
  public static PassengersPresenter_Factory create(Provider<AppViewInjector> viewProvider,
      Provider<JobInvoker> bookingProvider,
      Provider<BookingTrackingTask> bookingRepositoryProvider,
      Provider<CurrentUserCallable> userRepositoryProvider,
      Provider<EventJobExecution> dispatcherProvider,
      Provider<BookingTrackingSaveTask> summaryRepositoryProvider,
      Provider<BookingSummaryTask> passengerRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<LanguageProvider> trackingProvider) {
    return new PassengersPresenter_Factory(viewProvider, bookingProvider, bookingRepositoryProvider, userRepositoryProvider, dispatcherProvider, summaryRepositoryProvider, passengerRepositoryProvider, analyticsProvider, trackingProvider);
  }

  public static PassengersPresenter newInstance(AppViewInjector viewInjector, JobInvoker dataSource,
      BookingTrackingTask bookingRepository, CurrentUserCallable userRepository,
      EventJobExecution dispatcher, BookingTrackingSaveTask updateRepository,
      BookingSummaryTask summaryRepository) {
    // Builds the presenter without the analytics and language assignments that get() adds
    // afterwards.
    return new PassengersPresenter(viewInjector, dataSource, bookingRepository, userRepository, dispatcher, updateRepository, summaryRepository);
  }
}
