package app.di2;

import Oe.d_2;
import Oe.f_2;

import jobs.JourneyLoader;

/**
 * Supplies the JourneyLoader from AppModule.provideTaskScheduler().
 * ProvideJourneyRepositoryFactory takes a JourneyLoader provider.
 */
public final class ProvideJourneyLoaderFactory implements d_2<JourneyLoader> {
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

  public static JourneyLoader provideJourneyLoader(AppModule instance) {
    return f_2.e(instance.provideTaskScheduler());
  }
}
