/*
 * Builds OwnerDataPresenter instances for the injection graph: create wraps thirteen providers in
 * a factory, and each call to get asks every provider for a value, passes eleven of them to the
 * presenter constructor through newInstance, then hands the last two to PresenterInjector as
 * setter-style injections. Order matters here, because the presenter must exist before the
 * analytics tracker and language provider can be set on it. Nothing is cached, so each get call
 * builds a separate presenter.
 */
package com.daltetra.alsa.modules.userProfile.ownerData.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

import injection.AppViewInjector;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import app.login.LoginUserCall;
import app.login.UserDataUpdateTask;
import app.login.usecase.CurrentUserCallable;
import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;
import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation;

public final class OwnerDataPresenterFactory implements Factory<OwnerDataPresenter> {
  /**
   * Each provider is read only inside get, and its position in the newInstance call decides which
   * presenter constructor parameter it fills.
   */
  private final Provider<AppViewInjector> navigatorProvider;

  private final Provider<JobInvoker> userInteractorProvider;

  private final Provider<EventJobExecution> loadUserInteractorProvider;

  private final Provider<CurrentUserCallable> toolbarProvider;

  private final Provider<LoginUserCall> countryRepositoryProvider;

  private final Provider<UserDataUpdateTask> cityRepositoryProvider;

  private final Provider<InputNameValidation> nameValidationProvider;

  private final Provider<InputDocumentValidation> documentValidationProvider;

  private final Provider<InputPassportValidation> passportValidationProvider;

  private final Provider<InputNieValidation> nieValidationProvider;

  private final Provider<InputBirthdayValidation> birthdayValidationProvider;

  /**
   * Not passed to the constructor; its value is handed to PresenterInjector.setAnalytics after the
   * presenter is built.
   */
  private final Provider<AnalyticsTracker> trackerProvider;

  /**
   * Supplies the LanguageProvider value that get hands to PresenterInjector.setLanguage, again
   * only after construction.
   */
  private final Provider<LanguageProvider> analyticsProvider;

  /**
   * Private so instances come only through create; it stores the providers without calling any of
   * them, so no dependency is resolved until get runs.
   */
  private OwnerDataPresenterFactory(Provider<AppViewInjector> navigatorProvider,
      Provider<JobInvoker> userInteractorProvider,
      Provider<EventJobExecution> loadUserInteractorProvider,
      Provider<CurrentUserCallable> toolbarProvider,
      Provider<LoginUserCall> countryRepositoryProvider,
      Provider<UserDataUpdateTask> cityRepositoryProvider,
      Provider<InputNameValidation> nameValidationProvider,
      Provider<InputDocumentValidation> documentValidationProvider,
      Provider<InputPassportValidation> passportValidationProvider,
      Provider<InputNieValidation> nieValidationProvider,
      Provider<InputBirthdayValidation> birthdayValidationProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<LanguageProvider> analyticsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.loadUserInteractorProvider = loadUserInteractorProvider;
    this.toolbarProvider = toolbarProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.nameValidationProvider = nameValidationProvider;
    this.documentValidationProvider = documentValidationProvider;
    this.passportValidationProvider = passportValidationProvider;
    this.nieValidationProvider = nieValidationProvider;
    this.birthdayValidationProvider = birthdayValidationProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OwnerDataPresenter get() {
    // Every provider is asked once per get call, in constructor parameter order, so a provider
    // that returns new objects gives each presenter its own copy of that dependency.
    OwnerDataPresenter instance = newInstance(navigatorProvider.get(), userInteractorProvider.get(), loadUserInteractorProvider.get(), toolbarProvider.get(), countryRepositoryProvider.get(), cityRepositoryProvider.get(), nameValidationProvider.get(), documentValidationProvider.get(), passportValidationProvider.get(), nieValidationProvider.get(), birthdayValidationProvider.get());
    // Setter injection happens after construction, so the presenter's constructor cannot rely on
    // the analytics tracker or the language provider being set yet.
    PresenterInjector.setAnalytics(instance, trackerProvider.get());
    PresenterInjector.setLanguage(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point used by the injection graph; the thirteen providers are passed straight to
   * the private constructor unchecked, so a null provider only fails later when get calls it.
   */
  public static OwnerDataPresenterFactory create(Provider<AppViewInjector> navigatorProvider,
      Provider<JobInvoker> userInteractorProvider,
      Provider<EventJobExecution> loadUserInteractorProvider,
      Provider<CurrentUserCallable> toolbarProvider,
      Provider<LoginUserCall> countryRepositoryProvider,
      Provider<UserDataUpdateTask> cityRepositoryProvider,
      Provider<InputNameValidation> nameValidationProvider,
      Provider<InputDocumentValidation> documentValidationProvider,
      Provider<InputPassportValidation> passportValidationProvider,
      Provider<InputNieValidation> nieValidationProvider,
      Provider<InputBirthdayValidation> birthdayValidationProvider,
      Provider<AnalyticsTracker> trackerProvider, Provider<LanguageProvider> analyticsProvider) {
    return new OwnerDataPresenterFactory(navigatorProvider, userInteractorProvider, loadUserInteractorProvider, toolbarProvider, countryRepositoryProvider, cityRepositoryProvider, nameValidationProvider, documentValidationProvider, passportValidationProvider, nieValidationProvider, birthdayValidationProvider, trackerProvider, analyticsProvider);
  }

  /**
   * Builds a presenter from already-resolved values but skips both setter injections, so a caller
   * using this directly must apply PresenterInjector.setAnalytics and setLanguage itself if the
   * presenter needs them.
   */
  public static OwnerDataPresenter newInstance(AppViewInjector navigator,
      JobInvoker userInteractor, EventJobExecution loadUserInteractor, CurrentUserCallable toolbar,
      LoginUserCall countryRepository, UserDataUpdateTask cityRepository,
      InputNameValidation nameValidation, InputDocumentValidation documentValidation,
      InputPassportValidation passportValidation, InputNieValidation nieValidation,
      InputBirthdayValidation birthdayValidation) {
    return new OwnerDataPresenter(navigator, userInteractor, loadUserInteractor, toolbar, countryRepository, cityRepository, nameValidation, documentValidation, passportValidation, nieValidation, birthdayValidation);
  }
}
