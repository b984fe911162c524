package app.di2;

import android.content.Context;

import app.tracking.AnalyticsTracker;

/**
 * Each get() creates a new AnalyticsTracker with whatever Context the provider supplies.
 */
public final class LocalStorageFactory implements Oe.d_2<AnalyticsTracker> {
  private final AppModule module;

  private final Oe.g_2<Context> contextProvider;

  private LocalStorageFactory(AppModule module, Oe.g_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return proxyProvideLocalStorage(module, contextProvider.get());
  }

  public static LocalStorageFactory create(AppModule module, Oe.g_2<Context> contextProvider) {
    return new LocalStorageFactory(module, contextProvider);
  }

  public static AnalyticsTracker proxyProvideLocalStorage(AppModule instance, Context context) {
    return Oe.f_2.e(instance.provideLocalStorage(context));
  }
}
