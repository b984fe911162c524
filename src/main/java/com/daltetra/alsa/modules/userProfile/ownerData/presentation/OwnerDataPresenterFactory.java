package com.daltetra.alsa.modules.userProfile.ownerData.presentation;

import Oe.d_2;
import Oe.g_2;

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

/**
 * Builds a new OwnerDataPresenter on every get(). The factory keeps no instance, so nothing is
 * shared between calls.
 */
public final class OwnerDataPresenterFactory implements d_2<OwnerDataPresenter> {
  private final g_2<AppViewInjector> navigatorProvider;

  private final g_2<JobInvoker> userInteractorProvider;

  private final g_2<EventJobExecution> loadUserInteractorProvider;

  private final g_2<CurrentUserCallable> toolbarProvider;

  private final g_2<LoginUserCall> countryRepositoryProvider;

  private final g_2<UserDataUpdateTask> cityRepositoryProvider;

  private final g_2<InputNameValidation> nameValidationProvider;

  private final g_2<InputDocumentValidation> documentValidationProvider;

  private final g_2<InputPassportValidation> passportValidationProvider;

  private final g_2<InputNieValidation> nieValidationProvider;

  private final g_2<InputBirthdayValidation> birthdayValidationProvider;

  private final g_2<AnalyticsTracker> trackerProvider;

  private final g_2<LanguageProvider> analyticsProvider;

  /**
   * Private, so instances come only through create(). Each argument is stored as given, without a
   * null check.
   */
  private OwnerDataPresenterFactory(g_2<AppViewInjector> navigatorProvider,
      g_2<JobInvoker> userInteractorProvider,
      g_2<EventJobExecution> loadUserInteractorProvider,
      g_2<CurrentUserCallable> toolbarProvider,
      g_2<LoginUserCall> countryRepositoryProvider,
      g_2<UserDataUpdateTask> cityRepositoryProvider,
      g_2<InputNameValidation> nameValidationProvider,
      g_2<InputDocumentValidation> documentValidationProvider,
      g_2<InputPassportValidation> passportValidationProvider,
      g_2<InputNieValidation> nieValidationProvider,
      g_2<InputBirthdayValidation> birthdayValidationProvider,
      g_2<AnalyticsTracker> trackerProvider,
      g_2<LanguageProvider> analyticsProvider) {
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
    // Every field's get() is called again here, once per presenter. The first eleven values go to
    // newInstance in its parameter order. All the parameter types differ, so a swapped pair fails
    // to compile.
    OwnerDataPresenter instance = newInstance(navigatorProvider.get(), userInteractorProvider.get(), loadUserInteractorProvider.get(), toolbarProvider.get(), countryRepositoryProvider.get(), cityRepositoryProvider.get(), nameValidationProvider.get(), documentValidationProvider.get(), passportValidationProvider.get(), nieValidationProvider.get(), birthdayValidationProvider.get());
    // Tracker and language are not constructor arguments. They are set after construction and
    // before the return, so callers never receive a presenter without them.
    PresenterInjector.setAnalytics(instance, trackerProvider.get());
    PresenterInjector.setLanguage(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point. The thirteen arguments are passed through in the same order as the fields.
   */
  public static OwnerDataPresenterFactory create(g_2<AppViewInjector> navigatorProvider,
      g_2<JobInvoker> userInteractorProvider,
      g_2<EventJobExecution> loadUserInteractorProvider,
      g_2<CurrentUserCallable> toolbarProvider,
      g_2<LoginUserCall> countryRepositoryProvider,
      g_2<UserDataUpdateTask> cityRepositoryProvider,
      g_2<InputNameValidation> nameValidationProvider,
      g_2<InputDocumentValidation> documentValidationProvider,
      g_2<InputPassportValidation> passportValidationProvider,
      g_2<InputNieValidation> nieValidationProvider,
      g_2<InputBirthdayValidation> birthdayValidationProvider,
      g_2<AnalyticsTracker> trackerProvider, g_2<LanguageProvider> analyticsProvider) {
    return new OwnerDataPresenterFactory(navigatorProvider, userInteractorProvider, loadUserInteractorProvider, toolbarProvider, countryRepositoryProvider, cityRepositoryProvider, nameValidationProvider, documentValidationProvider, passportValidationProvider, nieValidationProvider, birthdayValidationProvider, trackerProvider, analyticsProvider);
  }

  /**
   * Builds the presenter from ready values and does not call PresenterInjector. Only get() adds
   * the tracker and language afterwards.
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
