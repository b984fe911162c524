/*
 * Supplies VisitableAdapter by resolving a StationViewTypeFactory on each get and passing it to
 * BookingModule.provideSearchModel. create stores only the module and the provider, so no
 * StationViewTypeFactory or adapter exists until get runs.
 */
package app.booking.di;

import adapters.VisitableAdapter;
import app.passes.factory.StationViewTypeFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies VisitableAdapter. provideSearchModel builds a new adapter around the StationViewTypeFactory
 * on every call, so adapters are never shared.
 */
public final class VisitableAdapterFactory implements Factory<VisitableAdapter> {
  private final BookingModule module;
  private final Provider<StationViewTypeFactory> travelAdapterFactoryProvider;

  private VisitableAdapterFactory(BookingModule module,
      Provider<StationViewTypeFactory> travelAdapterFactoryProvider) {
    this.module = module;
    this.travelAdapterFactoryProvider = travelAdapterFactoryProvider;
  }

  public static VisitableAdapterFactory create(BookingModule module,
      Provider<StationViewTypeFactory> travelAdapterFactoryProvider) {
    return new VisitableAdapterFactory(module, travelAdapterFactoryProvider);
  }

  public static VisitableAdapter provideInstance(BookingModule module,
      StationViewTypeFactory travelAdapterFactory) {
    // checkNotNullFromProvides throws a NullPointerException when provideSearchModel returns null,
    // so a null adapter is never injected.
    return Preconditions.checkNotNullFromProvides(module.provideSearchModel(travelAdapterFactory));
  }

  @Override
  public VisitableAdapter get() {
    // The StationViewTypeFactory provider is queried once per call, so each adapter gets whatever
    // instance that provider's scoping yields.
    return provideInstance(module, travelAdapterFactoryProvider.get());
  }
}
