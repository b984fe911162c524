/*
 * Supplies TravelModelFactory from BookingModule.provideTariffSelector, which takes no arguments,
 * so the factory holds only the module.
 */
package app.booking.di;

import app.travel.factory.TravelModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TravelModelFactoryFactory implements Factory<TravelModelFactory> {
  private final BookingModule module;

  private TravelModelFactoryFactory(BookingModule module) {
    this.module = module;
  }

  public static TravelModelFactoryFactory create(BookingModule module) {
    return new TravelModelFactoryFactory(module);
  }

  public static TravelModelFactory provideInstance(BookingModule module) {
    // Throws a NullPointerException if provideTariffSelector returns null, instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideTariffSelector());
  }

  @Override
  public TravelModelFactory get() {
    return provideInstance(module);
  }
}
