/*
 * Builds ConfirmChangePresenter instances from eighteen providers. create stores the providers,
 * and each get() asks sixteen of them for a value and passes those by position to the presenter
 * constructor through newPresenter. It then hands the remaining two results, an AnalyticsTracker
 * and a LanguageProvider, to PresenterInjector. A presenter is complete only after both setters
 * have run. The fields pair names and types as declared, for example routerProvider yields an
 * AppViewInjector and googlePayProvider yields a LanguageProvider.
 */
package com.daltetra.alsa.modules.confirmChange.presentation;

import jobs.JobInvoker;

import injection.AppViewInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation;
import app.booking.payment.GetPaymentTypesTask;
import app.booking.payment.BusPlusPaymentTask;
import app.booking.payment.PaymentTask;
import app.booking.payment.GetGooglePaySessionUseCase;
import app.payment.di.ChangeTicketInteractor;
import summarymapping.ChangeSummaryMapper;
import app.tracking.AnalyticsTracker;
import app.tasks.BookingTrackingTask;
import app.login.usecase.CurrentUserCallable;
import app.seatselection.ChangeSeatUseCase;
import app.language.LanguageProvider;
import tracking.CancelRepository;
import payment.PaymentTypeMapper;
import jobs.EventJobExecution;

/**
 * Implements Dagger's Factory, so get() is where the injection graph obtains a presenter. Nothing
 * is cached between calls, and whether two presenters share dependency objects depends only on
 * what the providers return.
 */
public final class ConfirmChangePresenterFactory implements Factory<ConfirmChangePresenter> {
  private final Provider<AppViewInjector> routerProvider;

  private final Provider<JobInvoker> repositoryProvider;

  private final Provider<EventJobExecution> bookingDataSourceProvider;

  private final Provider<ChangeTicketInteractor> userProvider;

  private final Provider<GetPaymentTypesTask> priceProvider;

  private final Provider<ChangeSummaryMapper> trackingProvider;

  private final Provider<PaymentTypeMapper> sessionProvider;

  private final Provider<InputEmailValidation> validationProvider;

  private final Provider<BusPlusPaymentTask> paymentProvider;

  /**
   * A second PaymentTypeMapper type, from the payment form package, kept apart from
   * sessionProvider's PaymentTypeMapper. The two differ by type and by their constructor
   * positions, tenth here and seventh for sessionProvider.
   */
  private final Provider<com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.PaymentTypeMapper> paymentFormProvider;

  private final Provider<BookingTrackingTask> resourceProvider;

  private final Provider<CurrentUserCallable> dateProvider;

  private final Provider<CancelRepository> settingsProvider;

  private final Provider<ChangeSeatUseCase> dialogProvider;

  private final Provider<PaymentTask> useCaseProvider;

  private final Provider<GetGooglePaySessionUseCase> loaderProvider;

  /**
   * This provider and the next one feed no constructor argument; get() applies their values after
   * construction through PresenterInjector.
   */
  private final Provider<AnalyticsTracker> bookingTrackerProvider;

  private final Provider<LanguageProvider> googlePayProvider;

  /**
   * Private, so instances come only through create. It stores each provider without calling it, so
   * no dependency is resolved until get() runs.
   */
  private ConfirmChangePresenterFactory(Provider<AppViewInjector> routerProvider,
      Provider<JobInvoker> repositoryProvider, Provider<EventJobExecution> bookingDataSourceProvider,
      Provider<ChangeTicketInteractor> userProvider, Provider<GetPaymentTypesTask> priceProvider,
      Provider<ChangeSummaryMapper> trackingProvider, Provider<PaymentTypeMapper> sessionProvider,
      Provider<InputEmailValidation> validationProvider, Provider<BusPlusPaymentTask> paymentProvider,
      Provider<com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.PaymentTypeMapper> paymentFormProvider, Provider<BookingTrackingTask> resourceProvider,
      Provider<CurrentUserCallable> dateProvider, Provider<CancelRepository> settingsProvider,
      Provider<ChangeSeatUseCase> dialogProvider, Provider<PaymentTask> useCaseProvider,
      Provider<GetGooglePaySessionUseCase> loaderProvider, Provider<AnalyticsTracker> bookingTrackerProvider,
      Provider<LanguageProvider> googlePayProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.bookingDataSourceProvider = bookingDataSourceProvider;
    this.userProvider = userProvider;
    this.priceProvider = priceProvider;
    this.trackingProvider = trackingProvider;
    this.sessionProvider = sessionProvider;
    this.validationProvider = validationProvider;
    this.paymentProvider = paymentProvider;
    this.paymentFormProvider = paymentFormProvider;
    this.resourceProvider = resourceProvider;
    this.dateProvider = dateProvider;
    this.settingsProvider = settingsProvider;
    this.dialogProvider = dialogProvider;
    this.useCaseProvider = useCaseProvider;
    this.loaderProvider = loaderProvider;
    this.bookingTrackerProvider = bookingTrackerProvider;
    this.googlePayProvider = googlePayProvider;
  }

  /**
   * Returns a new factory on each call. A null provider is not checked here and would fail with a
   * NullPointerException only when get() calls it.
   */
  public static ConfirmChangePresenterFactory create(Provider<AppViewInjector> routerProvider,
      Provider<JobInvoker> repositoryProvider, Provider<EventJobExecution> bookingDataSourceProvider,
      Provider<ChangeTicketInteractor> userProvider, Provider<GetPaymentTypesTask> priceProvider,
      Provider<ChangeSummaryMapper> trackingProvider, Provider<PaymentTypeMapper> sessionProvider,
      Provider<InputEmailValidation> validationProvider, Provider<BusPlusPaymentTask> paymentProvider,
      Provider<com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.PaymentTypeMapper> paymentFormProvider, Provider<BookingTrackingTask> resourceProvider,
      Provider<CurrentUserCallable> dateProvider, Provider<CancelRepository> settingsProvider,
      Provider<ChangeSeatUseCase> dialogProvider, Provider<PaymentTask> useCaseProvider,
      Provider<GetGooglePaySessionUseCase> loaderProvider, Provider<AnalyticsTracker> bookingTrackerProvider,
      Provider<LanguageProvider> googlePayProvider) {
    return new ConfirmChangePresenterFactory(routerProvider, repositoryProvider, bookingDataSourceProvider, userProvider, priceProvider, trackingProvider, sessionProvider, validationProvider, paymentProvider, paymentFormProvider, resourceProvider, dateProvider, settingsProvider, dialogProvider, useCaseProvider, loaderProvider, bookingTrackerProvider, googlePayProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, with no provider involved. It
   * leaves analytics and language unset; get() fills them in afterwards.
   */
  public static ConfirmChangePresenter newPresenter(AppViewInjector router, JobInvoker repository,
      EventJobExecution bookingDataSource, ChangeTicketInteractor user,
      GetPaymentTypesTask price, ChangeSummaryMapper tracking, PaymentTypeMapper session,
      InputEmailValidation validation, BusPlusPaymentTask payment, com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.PaymentTypeMapper paymentForm,
      BookingTrackingTask resource, CurrentUserCallable date, CancelRepository settings,
      ChangeSeatUseCase dialog, PaymentTask useCase, GetGooglePaySessionUseCase loader) {
    return new ConfirmChangePresenter(router, repository, bookingDataSource, user, price, tracking, session, validation, payment, paymentForm, resource, date, settings, dialog, useCase, loader);
  }

  @Override
  public ConfirmChangePresenter get() {
    // Each of the sixteen constructor providers is asked once per get() call, left to right in
    // constructor order.
    ConfirmChangePresenter instance = newPresenter(routerProvider.get(), repositoryProvider.get(), bookingDataSourceProvider.get(), userProvider.get(), priceProvider.get(), trackingProvider.get(), sessionProvider.get(), validationProvider.get(), paymentProvider.get(), paymentFormProvider.get(), resourceProvider.get(), dateProvider.get(), settingsProvider.get(), dialogProvider.get(), useCaseProvider.get(), loaderProvider.get());
    // Analytics and language go in through PresenterInjector, not the constructor, so they can
    // only be set once the instance exists. Returning before these two calls would hand out a
    // presenter without them.
    PresenterInjector.setAnalytics(instance, bookingTrackerProvider.get());
    PresenterInjector.setLanguage(instance, googlePayProvider.get());
    return instance;
  }
}
