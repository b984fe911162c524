/*
 * Supplies a JourneyLoader from the no-argument AppModule.provideTaskScheduler.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jobs.JourneyLoader;

public final class ProvideJourneyLoaderFactory implements Factory<JourneyLoader> {
  private final AppModule component;

  private ProvideJourneyLoaderFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public JourneyLoader get() {
    return provideJourneyLoader(component);
  }

  public static ProvideJourneyLoaderFactory create(AppModule component) {
    return new ProvideJourneyLoaderFactory(component);
  }

  /**
   * Its type matches the journeyLoaderProvider slot of ProvideJourneyRepositoryFactory; a null
   * result raises NullPointerException.
   */
  public static JourneyLoader provideJourneyLoader(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskScheduler());
  }
}
