package app.di2;

import jobs.EventJobExecution;

import android.app.Activity;
import android.content.Context;

import executor.TaskExecutor;

/**
 * Each get() builds a new EventJobExecution bound to the current context and TaskExecutor from the
 * providers.
 */
public final class ActivityCallbacksFactory<T extends Activity> implements Oe.d_2<EventJobExecution> {
  private final ActivityModule<T> module;

  private final Oe.g_2<Context> contextProvider;

  private final Oe.g_2<TaskExecutor> taskExecutorProvider;

  private ActivityCallbacksFactory(ActivityModule<T> module, Oe.g_2<Context> contextProvider,
      Oe.g_2<TaskExecutor> taskExecutorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public EventJobExecution get() {
    return proxyProvideActivityCallbacks(module, contextProvider.get(), taskExecutorProvider.get());
  }

  public static <T extends Activity> ActivityCallbacksFactory<T> create(ActivityModule<T> module,
      Oe.g_2<Context> contextProvider, Oe.g_2<TaskExecutor> taskExecutorProvider) {
    return new ActivityCallbacksFactory<T>(module, contextProvider, taskExecutorProvider);
  }

  /**
   * The returned callbacks cast context to BaseView when fired, so contextProvider must yield an
   * activity that is a BaseView.
   */
  public static <T extends Activity> EventJobExecution proxyProvideActivityCallbacks(
      ActivityModule<T> instance, Context context, TaskExecutor taskExecutor) {
    return Oe.f_2.e(instance.provideActivityCallbacks(context, taskExecutor));
  }
}
