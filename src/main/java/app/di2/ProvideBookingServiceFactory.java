/*
 * Supplies a BookingService from AppModule.provideNetworkPolicy, which takes no arguments, so the
 * module instance is the only state.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jobs.BookingService;

public final class ProvideBookingServiceFactory implements Factory<BookingService> {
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
    // Throws NullPointerException if provideNetworkPolicy returns null, so no null BookingService
    // is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkPolicy());
  }
}
