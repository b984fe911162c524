package app.booking.di;

import adapters.VisitableAdapter;
import app.passes.factory.StationViewTypeFactory;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies VisitableAdapter. provideSearchModel builds a new adapter around the StationViewTypeFactory
 * on every call, so adapters are never shared.
 */
public final class BookingModelFactory implements d_2<VisitableAdapter> {
  private final BookingModule module;
  private final g_2<StationViewTypeFactory> travelAdapterFactoryProvider;

  private BookingModelFactory(BookingModule module,
      g_2<StationViewTypeFactory> travelAdapterFactoryProvider) {
    this.module = module;
    this.travelAdapterFactoryProvider = travelAdapterFactoryProvider;
  }

  public static BookingModelFactory create(BookingModule module,
      g_2<StationViewTypeFactory> travelAdapterFactoryProvider) {
    return new BookingModelFactory(module, travelAdapterFactoryProvider);
  }

  public static VisitableAdapter provideInstance(BookingModule module,
      StationViewTypeFactory travelAdapterFactory) {
    return f_2.e(module.provideSearchModel(travelAdapterFactory));
  }

  @Override
  public VisitableAdapter get() {
    // The factory comes from its provider each time.
    return provideInstance(module, travelAdapterFactoryProvider.get());
  }
}
