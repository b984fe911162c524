/*
 * Supplies an EventJobExecution for an Activity-scoped module: get() resolves a Context and a
 * TaskExecutor from their providers and passes them to the module's provideActivityCallbacks. The
 * type parameter only ties the factory to an ActivityModule of the same Activity subtype; nothing
 * here uses T otherwise.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import jobs.EventJobExecution;

import android.app.Activity;
import android.content.Context;

import executor.TaskExecutor;

public final class EventJobExecutionFactory<T extends Activity> implements Factory<EventJobExecution> {
  private final ActivityModule<T> module;

  private final Provider<Context> contextProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private EventJobExecutionFactory(ActivityModule<T> module, Provider<Context> contextProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public EventJobExecution get() {
    // The Context is fetched before the TaskExecutor, and both are requested again on each call,
    // since no result is cached.
    return proxyProvideActivityCallbacks(module, contextProvider.get(), taskExecutorProvider.get());
  }

  public static <T extends Activity> EventJobExecutionFactory<T> create(ActivityModule<T> module,
      Provider<Context> contextProvider, Provider<TaskExecutor> taskExecutorProvider) {
    return new EventJobExecutionFactory<T>(module, contextProvider, taskExecutorProvider);
  }

  public static <T extends Activity> EventJobExecution proxyProvideActivityCallbacks(
      ActivityModule<T> instance, Context context, TaskExecutor taskExecutor) {
    // A null from provideActivityCallbacks becomes a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityCallbacks(context, taskExecutor));
  }
}
