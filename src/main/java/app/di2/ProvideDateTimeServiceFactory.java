package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import datetime.DateTimeService;

/**
 * Supplies the DateTimeService from AppModule.provideWorkerFactory, given a
 * DateTimeService.Builder.
 */
public final class ProvideDateTimeServiceFactory implements d_2<DateTimeService> {
  private final AppModule component;

  private final g_2<DateTimeService.Builder> configProvider;

  private ProvideDateTimeServiceFactory(AppModule component,
      g_2<DateTimeService.Builder> configProvider) {
    this.component = component;
    this.configProvider = configProvider;
  }

  /**
   * Each call asks the Config provider anew and passes the result straight through.
   */
  @Override
  public DateTimeService get() {
    return provideDateTimeService(component, configProvider.get());
  }

  public static ProvideDateTimeServiceFactory create(AppModule component,
      g_2<DateTimeService.Builder> configProvider) {
    return new ProvideDateTimeServiceFactory(component, configProvider);
  }

  public static DateTimeService provideDateTimeService(AppModule instance, DateTimeService.Builder config) {
    return f_2.e(instance.provideWorkerFactory(config));
  }
}
