/*
 * Supplies PersonalInformationPresenter instances for Dagger. It holds eleven providers, passes
 * nine of them to the presenter's constructor through newInstance, and hands the other two, an
 * AnalyticsTracker and a LanguageProvider, to PresenterInjector after construction. Each get()
 * asks every provider again and builds a new presenter, so whether the dependencies are shared
 * depends on the providers. Outside code gets a factory only through the static create, because
 * the constructor is private.
 */
package com.daltetra.alsa.modules.userProfile.personalInformation.presentation;

import injection.AppViewInjector;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import app.language.LanguageProvider;
import app.login.LoginUserCall;
import app.login.UserDataUpdateTask;
import app.login.usecase.CurrentUserCallable;
import app.tracking.AnalyticsTracker;
import app.userprofile.requests.OwnerDataRequestBuilder;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNumberValidation;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PersonalInformationPresenter_Factory implements Factory<PersonalInformationPresenter> {
  private final Provider<AppViewInjector> viewProvider;

  /**
   * Supplies the JobInvoker that becomes the presenter's lifecycle.
   */
  private final Provider<JobInvoker> loadUserProvider;

  private final Provider<EventJobExecution> schedulerProvider;

  /**
   * Supplies the UserDataUpdateTask that the presenter uses as saveRepository.
   */
  private final Provider<UserDataUpdateTask> updateUseCaseProvider;

  /**
   * Supplies the CurrentUserCallable that the presenter uses as loadRepository.
   */
  private final Provider<CurrentUserCallable> lifecycleProvider;

  /**
   * Supplies the LoginUserCall that the presenter uses as updateRepository.
   */
  private final Provider<LoginUserCall> saveUserUseCaseProvider;

  private final Provider<OwnerDataRequestBuilder> requestBuilderProvider;

  private final Provider<InputNameValidation> nameValidationProvider;

  private final Provider<InputNumberValidation> numberValidationProvider;

  /**
   * Supplies the AnalyticsTracker passed to PresenterInjector.setAnalytics.
   */
  private final Provider<AnalyticsTracker> toolbarProvider;

  /**
   * Supplies the LanguageProvider passed to PresenterInjector.setLanguage.
   */
  private final Provider<LanguageProvider> baseProvider;

  private PersonalInformationPresenter_Factory(
      Provider<AppViewInjector> viewProvider,
      Provider<JobInvoker> loadUserProvider,
      Provider<EventJobExecution> schedulerProvider,
      Provider<UserDataUpdateTask> updateUseCaseProvider,
      Provider<CurrentUserCallable> lifecycleProvider,
      Provider<LoginUserCall> saveUserUseCaseProvider,
      Provider<OwnerDataRequestBuilder> requestBuilderProvider,
      Provider<InputNameValidation> nameValidationProvider,
      Provider<InputNumberValidation> numberValidationProvider,
      Provider<AnalyticsTracker> toolbarProvider,
      Provider<LanguageProvider> baseProvider) {
    this.viewProvider = viewProvider;
    this.loadUserProvider = loadUserProvider;
    this.schedulerProvider = schedulerProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.saveUserUseCaseProvider = saveUserUseCaseProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.nameValidationProvider = nameValidationProvider;
    this.numberValidationProvider = numberValidationProvider;
    this.toolbarProvider = toolbarProvider;
    this.baseProvider = baseProvider;
  }

  @Override
  public PersonalInformationPresenter get() {
    // Values go in the constructor's parameter order, so a provider's position, not its name,
    // decides which dependency it fills.
    PersonalInformationPresenter instance = newInstance(viewProvider.get(), loadUserProvider.get(), schedulerProvider.get(), updateUseCaseProvider.get(), lifecycleProvider.get(), saveUserUseCaseProvider.get(), requestBuilderProvider.get(), nameValidationProvider.get(), numberValidationProvider.get());
    // Set after construction, so the presenter's constructor, which builds its jobs, runs before
    // analytics and language are set.
    PresenterInjector.setAnalytics(instance, toolbarProvider.get());
    PresenterInjector.setLanguage(instance, baseProvider.get());
    return instance;
  }

  public static PersonalInformationPresenter_Factory create(
      Provider<AppViewInjector> viewProvider,
      Provider<JobInvoker> loadUserProvider,
      Provider<EventJobExecution> schedulerProvider,
      Provider<UserDataUpdateTask> updateUseCaseProvider,
      Provider<CurrentUserCallable> lifecycleProvider,
      Provider<LoginUserCall> saveUserUseCaseProvider,
      Provider<OwnerDataRequestBuilder> requestBuilderProvider,
      Provider<InputNameValidation> nameValidationProvider,
      Provider<InputNumberValidation> numberValidationProvider,
      Provider<AnalyticsTracker> toolbarProvider,
      Provider<LanguageProvider> baseProvider) {
    // Arguments must follow the private constructor's parameter order exactly.
    return new PersonalInformationPresenter_Factory(viewProvider, loadUserProvider, schedulerProvider, updateUseCaseProvider, lifecycleProvider, saveUserUseCaseProvider, requestBuilderProvider, nameValidationProvider, numberValidationProvider, toolbarProvider, baseProvider);
  }

  public static PersonalInformationPresenter newInstance(AppViewInjector componentInjector,
      JobInvoker lifecycle, EventJobExecution scheduler, UserDataUpdateTask saveRepository,
      CurrentUserCallable loadRepository, LoginUserCall updateRepository,
      OwnerDataRequestBuilder requestMapper, InputNameValidation nameValidation,
      InputNumberValidation numberValidation) {
    // Builds the presenter without the two injected extras; a caller using newInstance alone gets
    // no analytics or language set.
    return new PersonalInformationPresenter(componentInjector, lifecycle, scheduler, saveRepository, loadRepository, updateRepository, requestMapper, nameValidation, numberValidation);
  }
}
