/*
 * Supplies an AnalyticsTracker from AppModule. get() resolves a Context and passes it, with the
 * module, to proxyProvideLocalStorage. That method calls provideLocalStorage and rejects a null
 * result.
 */
package app.di2;

import android.content.Context;

import app.tracking.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() creates a new AnalyticsTracker with whatever Context the provider supplies.
 */
public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AnalyticsTrackerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return proxyProvideLocalStorage(module, contextProvider.get());
  }

  public static AnalyticsTrackerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AnalyticsTrackerFactory(module, contextProvider);
  }

  /**
   * Static, so a caller holding an AppModule and a Context can get the same null-checked result
   * without building a factory.
   */
  public static AnalyticsTracker proxyProvideLocalStorage(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStorage(context));
  }
}
