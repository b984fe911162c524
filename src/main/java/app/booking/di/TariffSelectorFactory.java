package app.booking.di;

import app.travel.factory.TravelModelFactory;

import Oe.d_2;
import Oe.f_2;

/**
 * Supplies TravelModelFactory. The module creates a fresh one on each call, so get() needs no
 * provider.
 */
public final class TariffSelectorFactory implements d_2<TravelModelFactory> {
  private final BookingModule module;

  private TariffSelectorFactory(BookingModule module) {
    this.module = module;
  }

  public static TariffSelectorFactory create(BookingModule module) {
    return new TariffSelectorFactory(module);
  }

  public static TravelModelFactory provideInstance(BookingModule module) {
    return f_2.e(module.provideTariffSelector());
  }

  @Override
  public TravelModelFactory get() {
    return provideInstance(module);
  }
}
