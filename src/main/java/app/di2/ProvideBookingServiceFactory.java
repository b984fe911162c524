package app.di2;

import Oe.d_2;
import Oe.f_2;

import jobs.BookingService;

/**
 * Supplies the BookingService from AppModule.provideNetworkPolicy(). No providers are involved,
 * only the module.
 */
public final class ProvideBookingServiceFactory implements d_2<BookingService> {
  private final AppModule component;

  private ProvideBookingServiceFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public BookingService get() {
    return provideBookingService(component);
  }

  public static ProvideBookingServiceFactory create(AppModule component) {
    return new ProvideBookingServiceFactory(component);
  }

  public static BookingService provideBookingService(AppModule instance) {
    return f_2.e(instance.provideNetworkPolicy());
  }
}
