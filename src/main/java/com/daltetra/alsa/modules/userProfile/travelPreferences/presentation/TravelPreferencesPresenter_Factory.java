/*
 * Dagger factory that builds a TravelPreferencesPresenter from nine providers. The first seven
 * feed the presenter's constructor through newInstance, and the last two are injected afterwards
 * through PresenterInjector. Each get call asks every provider once and returns a new presenter.
 */
package com.daltetra.alsa.modules.userProfile.travelPreferences.presentation;

import app.login.usecase.CurrentUserCallable;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.login.LoginUserCall;
import app.login.UserDataUpdateTask;

import com.daltetra.alsa.app.presentation.PresenterInjector;

import app.language.LanguageProvider;

import app.tracking.AnalyticsTracker;

import ke.UpdateUserDataMapper;

public final class TravelPreferencesPresenter_Factory implements Factory<TravelPreferencesPresenter> {
  /**
   * One provider per constructor argument, held in the order the presenter takes them.
   */
  private final Provider<AppViewInjector> viewProvider;

  private final Provider<JobInvoker> sessionProvider;

  private final Provider<EventJobExecution> repositoryProvider;

  /**
   * Supplies the CurrentUserCallable that the presenter receives as its fourth argument and runs
   * as its profile load job.
   */
  private final Provider<CurrentUserCallable> schedulerProvider;

  private final Provider<UserDataUpdateTask> saveUseCaseProvider;

  private final Provider<LoginUserCall> loadUseCaseProvider;

  private final Provider<UpdateUserDataMapper> mapperProvider;

  /**
   * These two are not passed to the constructor; get injects them after construction.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the LanguageProvider handed to PresenterInjector.setLanguage.
   */
  private final Provider<LanguageProvider> trackerProvider;

  /**
   * Private, so instances come only from create.
   */
  private TravelPreferencesPresenter_Factory(Provider<AppViewInjector> viewProvider,
      Provider<JobInvoker> sessionProvider, Provider<EventJobExecution> repositoryProvider,
      Provider<CurrentUserCallable> schedulerProvider,
      Provider<UserDataUpdateTask> saveUseCaseProvider,
      Provider<LoginUserCall> loadUseCaseProvider, Provider<UpdateUserDataMapper> mapperProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<LanguageProvider> trackerProvider) {
    this.viewProvider = viewProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.saveUseCaseProvider = saveUseCaseProvider;
    this.loadUseCaseProvider = loadUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public static TravelPreferencesPresenter_Factory create(
      Provider<AppViewInjector> viewProvider, Provider<JobInvoker> sessionProvider,
      Provider<EventJobExecution> repositoryProvider,
      Provider<CurrentUserCallable> schedulerProvider,
      Provider<UserDataUpdateTask> saveUseCaseProvider,
      Provider<LoginUserCall> loadUseCaseProvider, Provider<UpdateUserDataMapper> mapperProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<LanguageProvider> trackerProvider) {
    return new TravelPreferencesPresenter_Factory(viewProvider, sessionProvider, repositoryProvider, schedulerProvider, saveUseCaseProvider, loadUseCaseProvider, mapperProvider, analyticsProvider, trackerProvider);
  }

  /**
   * Builds a presenter from already resolved values; the constructor builds the presenter's jobs
   * but does not run them.
   */
  public static TravelPreferencesPresenter newInstance(AppViewInjector view,
      JobInvoker sessionManager, EventJobExecution repository, CurrentUserCallable eventBus,
      UserDataUpdateTask saveUseCase, LoginUserCall loadUseCase, UpdateUserDataMapper mapper) {
    return new TravelPreferencesPresenter(view, sessionManager, repository, eventBus, saveUseCase, loadUseCase, mapper);
  }

  @Override
  public TravelPreferencesPresenter get() {
    // Provider order must match the presenter constructor: view, invoker, repository, current-user
    // job, save task, load task, mapper.
    TravelPreferencesPresenter instance = newInstance(viewProvider.get(), sessionProvider.get(), repositoryProvider.get(), schedulerProvider.get(), saveUseCaseProvider.get(), loadUseCaseProvider.get(), mapperProvider.get());
    // Analytics and language are set after the constructor returns, so neither is available while
    // the presenter builds its jobs.
    PresenterInjector.setAnalytics(instance, analyticsProvider.get());
    PresenterInjector.setLanguage(instance, trackerProvider.get());
    return instance;
  }
}
