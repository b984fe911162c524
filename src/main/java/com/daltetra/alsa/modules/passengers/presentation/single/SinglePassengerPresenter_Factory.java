/*
 * Builds a SinglePassengerPresenter from twenty Provider fields. create stores the Providers
 * without resolving any of them. Each get() resolves eighteen of them and passes them through
 * createPresenter into the presenter's constructor by position. It then resolves the last two and
 * hands them to PresenterInjector. The presenter has both values only after those two calls. A
 * caller that uses createPresenter alone gets a presenter that never received the AnalyticsTracker
 * or LanguageProvider set through PresenterInjector.
 */
package com.daltetra.alsa.modules.passengers.presentation.single;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.booking.tasks2.PassengerDiscountsTask;
import injection.AppViewInjector;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import app.language.LanguageProvider;
import app.login.usecase.CurrentUserCallable;
import app.mapping3.JourneyMapper;
import app.mapping3.PassengerMapper;
import app.mapping3.PersonMapper;
import app.passengers.DeleteFrecuencyPassengerTask;
import app.passengers.InsertFrecuencyPassengerTask;
import app.passengers.LoadFrecuencyPassengersTask;
import app.passengers.PersistPassengerUseCase;
import app.booking.payment.BookingSummaryTask;
import app.tasks.BookingTrackingTask;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation;

/**
 * Builds a SinglePassengerPresenter from twenty Provider sources. Each source is asked once through
 * get() for every presenter built.
 */
@SuppressWarnings("unchecked")
public final class SinglePassengerPresenter_Factory implements Factory<SinglePassengerPresenter> {
  /**
   * The first eighteen Provider fields, from this AppViewInjector source through the
   * BookingSummaryTask one, feed the presenter's constructor in this declaration order. get() and
   * createPresenter both repeat that order.
   */
  private final Provider<AppViewInjector> sessionUseCaseProvider;

  private final Provider<JobInvoker> passengerUseCaseProvider;

  private final Provider<BookingTrackingTask> discountUseCaseProvider;

  private final Provider<LoadFrecuencyPassengersTask> obreNixProvider;

  private final Provider<InsertFrecuencyPassengerTask> identityProvider;

  private final Provider<PassengerDiscountsTask> documentProvider;

  private final Provider<CurrentUserCallable> dialogProvider;

  private final Provider<EventJobExecution> analyticsProvider;

  private final Provider<PersistPassengerUseCase> passengerRepositoryProvider;

  private final Provider<DeleteFrecuencyPassengerTask> cacheProvider;

  private final Provider<PersonMapper> navigatorProvider;

  private final Provider<PassengerMapper> settingsProvider;

  private final Provider<JourneyMapper> preferencesProvider;

  private final Provider<InputNameValidation> nameValidationProvider;

  private final Provider<InputDocumentValidation> documentValidationProvider;

  private final Provider<InputPassportValidation> passportValidationProvider;

  private final Provider<InputNieValidation> nieValidationProvider;

  /**
   * Last of the constructor sources. The two fields after it never reach the constructor; get()
   * applies them after the presenter exists.
   */
  private final Provider<BookingSummaryTask> resourcesProvider;

  /**
   * Resolved in get() only after construction, and given to PresenterInjector.setAnalytics.
   */
  private final Provider<AnalyticsTracker> appPresenterProvider;

  /**
   * Resolved last in get() and given to PresenterInjector.setLanguage.
   */
  private final Provider<LanguageProvider> appNavigationProvider;

  /**
   * Private, so instances come only from create. It stores the twenty Providers without calling
   * get() on any of them.
   */
  private SinglePassengerPresenter_Factory(
      Provider<AppViewInjector> sessionUseCaseProvider,
      Provider<JobInvoker> passengerUseCaseProvider,
      Provider<BookingTrackingTask> discountUseCaseProvider,
      Provider<LoadFrecuencyPassengersTask> obreNixProvider,
      Provider<InsertFrecuencyPassengerTask> identityProvider,
      Provider<PassengerDiscountsTask> documentProvider,
      Provider<CurrentUserCallable> dialogProvider,
      Provider<EventJobExecution> analyticsProvider,
      Provider<PersistPassengerUseCase> passengerRepositoryProvider,
      Provider<DeleteFrecuencyPassengerTask> cacheProvider,
      Provider<PersonMapper> navigatorProvider,
      Provider<PassengerMapper> settingsProvider,
      Provider<JourneyMapper> preferencesProvider,
      Provider<InputNameValidation> nameValidationProvider,
      Provider<InputDocumentValidation> documentValidationProvider,
      Provider<InputPassportValidation> passportValidationProvider,
      Provider<InputNieValidation> nieValidationProvider,
      Provider<BookingSummaryTask> resourcesProvider,
      Provider<AnalyticsTracker> appPresenterProvider,
      Provider<LanguageProvider> appNavigationProvider) {
    // Only stores references. A null Provider is accepted here and fails only when get() calls it.
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.passengerUseCaseProvider = passengerUseCaseProvider;
    this.discountUseCaseProvider = discountUseCaseProvider;
    this.obreNixProvider = obreNixProvider;
    this.identityProvider = identityProvider;
    this.documentProvider = documentProvider;
    this.dialogProvider = dialogProvider;
    this.analyticsProvider = analyticsProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.cacheProvider = cacheProvider;
    this.navigatorProvider = navigatorProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.nameValidationProvider = nameValidationProvider;
    this.documentValidationProvider = documentValidationProvider;
    this.passportValidationProvider = passportValidationProvider;
    this.nieValidationProvider = nieValidationProvider;
    this.resourcesProvider = resourcesProvider;
    this.appPresenterProvider = appPresenterProvider;
    this.appNavigationProvider = appNavigationProvider;
  }

  /**
   * Each call builds a new presenter, since createPresenter always runs new. Whether the
   * dependencies inside are shared between calls depends on what each Provider returns.
   */
  @Override
  public SinglePassengerPresenter get() {
    // Resolves the eighteen constructor sources in the order of createPresenter's parameters. A
    // Provider that throws aborts the build before either PresenterInjector call runs.
    SinglePassengerPresenter instance =
        createPresenter(
            sessionUseCaseProvider.get(),
            passengerUseCaseProvider.get(),
            discountUseCaseProvider.get(),
            obreNixProvider.get(),
            identityProvider.get(),
            documentProvider.get(),
            dialogProvider.get(),
            analyticsProvider.get(),
            passengerRepositoryProvider.get(),
            cacheProvider.get(),
            navigatorProvider.get(),
            settingsProvider.get(),
            preferencesProvider.get(),
            nameValidationProvider.get(),
            documentValidationProvider.get(),
            passportValidationProvider.get(),
            nieValidationProvider.get(),
            resourcesProvider.get());
    // This setter injection runs after construction, so the presenter's constructor has no
    // AnalyticsTracker or LanguageProvider yet. Analytics is set before language.
    PresenterInjector.setAnalytics(instance, appPresenterProvider.get());
    PresenterInjector.setLanguage(instance, appNavigationProvider.get());
    // Returned only after both setters have run.
    return instance;
  }

  /**
   * The only public way to obtain the factory. It takes the Providers in the same twenty-slot
   * order in which the constructor stores them.
   */
  public static SinglePassengerPresenter_Factory create(
      Provider<AppViewInjector> sessionUseCaseProvider,
      Provider<JobInvoker> passengerUseCaseProvider,
      Provider<BookingTrackingTask> discountUseCaseProvider,
      Provider<LoadFrecuencyPassengersTask> obreNixProvider,
      Provider<InsertFrecuencyPassengerTask> identityProvider,
      Provider<PassengerDiscountsTask> documentProvider,
      Provider<CurrentUserCallable> dialogProvider,
      Provider<EventJobExecution> analyticsProvider,
      Provider<PersistPassengerUseCase> passengerRepositoryProvider,
      Provider<DeleteFrecuencyPassengerTask> cacheProvider,
      Provider<PersonMapper> navigatorProvider,
      Provider<PassengerMapper> settingsProvider,
      Provider<JourneyMapper> preferencesProvider,
      Provider<InputNameValidation> nameValidationProvider,
      Provider<InputDocumentValidation> documentValidationProvider,
      Provider<InputPassportValidation> passportValidationProvider,
      Provider<InputNieValidation> nieValidationProvider,
      Provider<BookingSummaryTask> resourcesProvider,
      Provider<AnalyticsTracker> appPresenterProvider,
      Provider<LanguageProvider> appNavigationProvider) {
    // Passes the Providers straight through in the same order, with no validation or caching.
    return new SinglePassengerPresenter_Factory(
        sessionUseCaseProvider,
        passengerUseCaseProvider,
        discountUseCaseProvider,
        obreNixProvider,
        identityProvider,
        documentProvider,
        dialogProvider,
        analyticsProvider,
        passengerRepositoryProvider,
        cacheProvider,
        navigatorProvider,
        settingsProvider,
        preferencesProvider,
        nameValidationProvider,
        documentValidationProvider,
        passportValidationProvider,
        nieValidationProvider,
        resourcesProvider,
        appPresenterProvider,
        appNavigationProvider);
  }

  /**
   * Static, so a presenter can be built from already resolved values without a factory instance.
   * It passes only the eighteen constructor dependencies and never calls PresenterInjector. A
   * presenter made here therefore lacks what get() adds afterwards.
   */
  public static SinglePassengerPresenter createPresenter(
      AppViewInjector sessionUseCase,
      JobInvoker passengerUseCase,
      BookingTrackingTask discountUseCase,
      LoadFrecuencyPassengersTask obreNix,
      InsertFrecuencyPassengerTask identity,
      PassengerDiscountsTask document,
      CurrentUserCallable dialog,
      EventJobExecution analytics,
      PersistPassengerUseCase passengerRepository,
      DeleteFrecuencyPassengerTask cache,
      PersonMapper navigator,
      PassengerMapper settings,
      JourneyMapper preferences,
      InputNameValidation nameValidation,
      InputDocumentValidation documentValidation,
      InputPassportValidation passportValidation,
      InputNieValidation nieValidation,
      BookingSummaryTask resources) {
    // Arguments go through in parameter order with no checks, so a null value reaches the
    // presenter's constructor unchanged.
    return new SinglePassengerPresenter(
        sessionUseCase,
        passengerUseCase,
        discountUseCase,
        obreNix,
        identity,
        document,
        dialog,
        analytics,
        passengerRepository,
        cache,
        navigator,
        settings,
        preferences,
        nameValidation,
        documentValidation,
        passportValidation,
        nieValidation,
        resources);
  }
}
