/*
 * Supplies a LanguageProvider from AppModule.provideCrashReporter, which takes no arguments, so
 * the factory holds only the module instance.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.language.LanguageProvider;

public final class ProvideAnalyticsTrackerFactory implements Factory<LanguageProvider> {
  private final AppModule component;

  private ProvideAnalyticsTrackerFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public LanguageProvider get() {
    return provideAnalyticsTracker(component);
  }

  public static ProvideAnalyticsTrackerFactory create(AppModule component) {
    return new ProvideAnalyticsTrackerFactory(component);
  }

  public static LanguageProvider provideAnalyticsTracker(AppModule instance) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashReporter());
  }
}
