/*
 * Dagger factory that builds WebPaymentPresenter from eight providers. get() calls six of them for
 * the constructor, in its parameter order, then sets analytics and language through
 * PresenterInjector, returning a new presenter on every call. create only stores the providers.
 * newInstance constructs a presenter without the analytics and language steps.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview;

import injection.AppViewInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.booking.payment.PaymentUrlTask;
import app.booking.payment.SetLocatorTask;

import app.language.LanguageProvider;

import app.tracking.AnalyticsTracker;

import tracking.TrackingRequest;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import com.daltetra.alsa.app.presentation.PresenterInjector;

@SuppressWarnings("all")
public final class WebPaymentPresenterFactory implements Factory<WebPaymentPresenter> {
  private final Provider<AppViewInjector> navigatorProvider;

  private final Provider<JobInvoker> lifecycleProvider;

  private final Provider<EventJobExecution> responseMapperProvider;

  private final Provider<SetLocatorTask> cookieStoreProvider;

  private final Provider<TrackingRequest> trackingServiceProvider;

  private final Provider<PaymentUrlTask> failureServiceProvider;

  //Analytics inject
  private final Provider<AnalyticsTracker> trackerProvider;
  //Data inject
  private final Provider<LanguageProvider> dataProvider;

  /**
   * Private, so instances come only from create.
   */
  private WebPaymentPresenterFactory(Provider<AppViewInjector> navigatorProvider,
      Provider<JobInvoker> lifecycleProvider,
      Provider<EventJobExecution> responseMapperProvider,
      Provider<SetLocatorTask> cookieStoreProvider,
      Provider<TrackingRequest> trackingServiceProvider,
      Provider<PaymentUrlTask> failureServiceProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<LanguageProvider> dataProvider) {
    this.navigatorProvider = navigatorProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.responseMapperProvider = responseMapperProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.failureServiceProvider = failureServiceProvider;
    this.trackerProvider = trackerProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public WebPaymentPresenter get() {
    // Arguments follow the constructor's order: the responseMapper provider feeds the parameter
    // that the presenter stores as its scheduler.
    WebPaymentPresenter webPaymentPresenter = new WebPaymentPresenter(navigatorProvider.get(), lifecycleProvider.get(), responseMapperProvider.get(), cookieStoreProvider.get(), trackingServiceProvider.get(), failureServiceProvider.get());
    // Analytics and language are set after construction, so they are not yet present while the
    // constructor builds its jobs.
    PresenterInjector.setAnalytics(webPaymentPresenter, trackerProvider.get());
    PresenterInjector.setLanguage(webPaymentPresenter, dataProvider.get());
    return webPaymentPresenter;
  }

  public static WebPaymentPresenterFactory create(
      Provider<AppViewInjector> navigatorProvider,
      Provider<JobInvoker> lifecycleProvider,
      Provider<EventJobExecution> responseMapperProvider,
      Provider<SetLocatorTask> cookieStoreProvider,
      Provider<TrackingRequest> trackingServiceProvider,
      Provider<PaymentUrlTask> failureServiceProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<LanguageProvider> dataProvider) {
    // Stores the providers without calling any of them; nothing is built until get runs.
    return new WebPaymentPresenterFactory(navigatorProvider, lifecycleProvider, responseMapperProvider, cookieStoreProvider, trackingServiceProvider, failureServiceProvider, trackerProvider, dataProvider);
  }

  public static WebPaymentPresenter newInstance(AppViewInjector appViewInjector,
      JobInvoker lifecycle,
      EventJobExecution responseMapper,
      SetLocatorTask cookieStore,
      TrackingRequest trackingService,
      PaymentUrlTask failureService) {
    // No analytics or language are set on a presenter made here, unlike one returned by get.
    return new WebPaymentPresenter(appViewInjector, lifecycle, responseMapper, cookieStore, trackingService, failureService);
  }
}
