package app.di2;

import Oe.d_2;
import Oe.f_2;

import app.language.LanguageProvider;

/**
 * Supplies a LanguageProvider from AppModule.provideCrashReporter(). The type parameter, not the
 * class name, says what it yields.
 */
public final class ProvideAnalyticsTrackerFactory implements d_2<LanguageProvider> {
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
    return f_2.e(instance.provideCrashReporter());
  }
}
