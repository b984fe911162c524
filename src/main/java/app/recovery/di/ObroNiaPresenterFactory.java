/*
 * Supplies ObroNiaPresenter to Dagger. get() passes the view injector, job invoker, event job
 * execution and current-user callable, in that order, to provideObroNiaPresenter, which hands them
 * to ObroNiaModule's createPresenter and rejects a null result. Nothing is cached in the factory,
 * so whether presenters are shared depends only on the module and the providers.
 */
package app.recovery.di;

import com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaPresenter;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import app.login.usecase.CurrentUserCallable;
import injection.AppViewInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds ObroNiaPresenter from the module and four providers, all resolved again on
 * every get().
 */
public final class ObroNiaPresenterFactory implements Factory<ObroNiaPresenter> {
  @Override
  public ObroNiaPresenter get() {
    return provideObroNiaPresenter(module, viewInjector.get(), jobInvoker.get(), eventJobExecution.get(), currentUserCallable.get());
  }

  private final ObroNiaModule module;

  private final Provider<AppViewInjector> viewInjector;

  private final Provider<JobInvoker> jobInvoker;

  private final Provider<EventJobExecution> eventJobExecution;

  private final Provider<CurrentUserCallable> currentUserCallable;

  private ObroNiaPresenterFactory(ObroNiaModule module,
      Provider<AppViewInjector> viewInjector, Provider<JobInvoker> jobInvoker,
      Provider<EventJobExecution> eventJobExecution,
      Provider<CurrentUserCallable> currentUserCallable) {
    this.module = module;
    this.viewInjector = viewInjector;
    this.jobInvoker = jobInvoker;
    this.eventJobExecution = eventJobExecution;
    this.currentUserCallable = currentUserCallable;
  }

  /**
   * Static entry that builds the presenter from ready instances without a factory. A null from
   * createPresenter throws NullPointerException.
   */
  public static ObroNiaPresenter provideObroNiaPresenter(
      ObroNiaModule module, AppViewInjector viewInjector, JobInvoker jobInvoker,
      EventJobExecution eventJobExecution, CurrentUserCallable currentUserCallable) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(viewInjector, jobInvoker, eventJobExecution, currentUserCallable));
  }
}
