/*
 * Produces a DateTimeService from a DateTimeService.Builder through
 * AppModule.provideWorkerFactory. get() resolves the builder and the static method calls the
 * module, rejecting a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import datetime.DateTimeService;

/**
 * Supplies the DateTimeService from AppModule.provideWorkerFactory, given a
 * DateTimeService.Builder.
 */
public final class ProvideDateTimeServiceFactory implements Factory<DateTimeService> {
  private final AppModule component;

  /**
   * Supplies the DateTimeService.Builder passed to provideWorkerFactory as its config argument.
   */
  private final Provider<DateTimeService.Builder> configProvider;

  private ProvideDateTimeServiceFactory(AppModule component,
      Provider<DateTimeService.Builder> configProvider) {
    this.component = component;
    this.configProvider = configProvider;
  }

  @Override
  public DateTimeService get() {
    // Resolves the builder and calls the module on every get(), keeping neither.
    return provideDateTimeService(component, configProvider.get());
  }

  public static ProvideDateTimeServiceFactory create(AppModule component,
      Provider<DateTimeService.Builder> configProvider) {
    return new ProvideDateTimeServiceFactory(component, configProvider);
  }

  public static DateTimeService provideDateTimeService(AppModule instance, DateTimeService.Builder config) {
    // A null DateTimeService from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerFactory(config));
  }
}
