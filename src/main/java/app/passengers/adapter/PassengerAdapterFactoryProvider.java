/*
 * Produces PassengerViewHolderFactory objects, each bound to whatever PassengersPresenter the
 * injected provider returns at that moment. The private constructor leaves create() as the entry
 * point. provideInstance lets a caller build one directly from a presenter, with no provider
 * involved.
 */
package app.passengers.adapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersPresenter;

public final class PassengerAdapterFactoryProvider implements Factory<PassengerViewHolderFactory> {
  private final Provider<PassengersPresenter> presenterProvider;

  private PassengerAdapterFactoryProvider(Provider<PassengersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PassengerViewHolderFactory get() {
    return provideInstance(presenterProvider.get());
  }

  public static PassengerAdapterFactoryProvider create(Provider<PassengersPresenter> presenterProvider) {
    return new PassengerAdapterFactoryProvider(presenterProvider);
  }

  public static PassengerViewHolderFactory provideInstance(PassengersPresenter presenter) {
    return new PassengerViewHolderFactory(presenter);
  }
}
