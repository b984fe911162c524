/*
 * Dagger factory for UpdateNewsPresenter: each get() pulls a value from each of its four providers
 * and passes them, with the held UpdateNewsModule, to the module's providePresenter. The static
 * providePresenter wraps that call in Dagger's null check, so a null presenter from the module
 * raises an exception. create and the private constructor only store the module and providers, and
 * nothing is resolved until get() runs.
 */
package app.presentation.update;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.daltetra.alsa.modules.update.domain.GetUpdateNewsUseCase;

import com.daltetra.alsa.modules.update.presentation.UpdateNewsPresenter;

public final class UpdateNewsPresenterFactory implements Factory<UpdateNewsPresenter> {
  private final UpdateNewsModule module;

  private final Provider<AppViewInjector> injectorProvider;

  private final Provider<JobInvoker> jobInvokerProvider;

  private final Provider<EventJobExecution> eventJobExecutionProvider;

  private final Provider<GetUpdateNewsUseCase> updateNewsUseCaseProvider;

  private UpdateNewsPresenterFactory(UpdateNewsModule module, Provider<AppViewInjector> injectorProvider,
      Provider<JobInvoker> jobInvokerProvider, Provider<EventJobExecution> eventJobExecutionProvider,
      Provider<GetUpdateNewsUseCase> updateNewsUseCaseProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
    this.jobInvokerProvider = jobInvokerProvider;
    this.eventJobExecutionProvider = eventJobExecutionProvider;
    this.updateNewsUseCaseProvider = updateNewsUseCaseProvider;
  }

  public static UpdateNewsPresenterFactory create(UpdateNewsModule module, Provider<AppViewInjector> injectorProvider,
      Provider<JobInvoker> jobInvokerProvider, Provider<EventJobExecution> eventJobExecutionProvider,
      Provider<GetUpdateNewsUseCase> updateNewsUseCaseProvider) {
    return new UpdateNewsPresenterFactory(module, injectorProvider, jobInvokerProvider, eventJobExecutionProvider,
        updateNewsUseCaseProvider);
  }

  /**
   * Can be used without a factory instance when the caller already has all four dependencies; the
   * argument order matches the module method: injector, job invoker, event job execution, then use
   * case.
   */
  public static UpdateNewsPresenter providePresenter(UpdateNewsModule module, AppViewInjector injector,
      JobInvoker jobInvoker, EventJobExecution eventJobExecution, GetUpdateNewsUseCase updateNewsUseCase) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(injector, jobInvoker, eventJobExecution, updateNewsUseCase));
  }

  @Override
  public UpdateNewsPresenter get() {
    // The providers are read on every call, so the lifetime of each dependency follows how its
    // provider is scoped.
    return providePresenter(module, injectorProvider.get(), jobInvokerProvider.get(), eventJobExecutionProvider.get(),
        updateNewsUseCaseProvider.get());
  }
}
