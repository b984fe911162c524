package app.passengers.di;

import adapters.BaseAdapter2;
import app.passengers.adapter.PassengerViewHolderFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory backed by PassengersModule. Each get() resolves the holder factory again and
 * yields a new BaseAdapter2.
 */
public final class PassengersPresenterProvider implements Factory<BaseAdapter2> {
  private final PassengersModule module;

  private final Provider<PassengerViewHolderFactory> dependencyProvider;

  private PassengersPresenterProvider(
      PassengersModule module, Provider<PassengerViewHolderFactory> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static PassengersPresenterProvider create(
      PassengersModule module, Provider<PassengerViewHolderFactory> dependencyProvider) {
    return new PassengersPresenterProvider(module, dependencyProvider);
  }

  public static BaseAdapter2 newInstance(
      PassengersModule instance, PassengerViewHolderFactory dependency) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(
        instance.providePassengersPresenter(dependency));
  }

  @Override
  public BaseAdapter2 get() {
    return newInstance(module, dependencyProvider.get());
  }
}
