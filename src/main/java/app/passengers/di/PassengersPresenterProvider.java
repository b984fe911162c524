/*
 * Builds VisitableAdapter objects by passing a PassengerViewHolderFactory to the module method
 * that wraps it. Unlike the interactor binding, the result here is a new object on every call, not
 * the argument itself.
 */
package app.passengers.di;

import adapters.VisitableAdapter;
import app.passengers.adapter.PassengerViewHolderFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory backed by PassengersModule. Each get() resolves the holder factory again and
 * yields a new VisitableAdapter.
 */
public final class PassengersPresenterProvider implements Factory<VisitableAdapter> {
  /**
   * Same module instance for every call, and it is held directly rather than through a provider.
   */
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

  /**
   * Null checked by checkNotNullFromProvides, which throws a NullPointerException if the module
   * method returns null. The module constructs a new adapter, so in practice the check passes.
   */
  public static VisitableAdapter newInstance(
      PassengersModule instance, PassengerViewHolderFactory dependency) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePassengersPresenter(dependency));
  }

  @Override
  public VisitableAdapter get() {
    // The holder factory is fetched first, then wrapped, so each returned adapter sits on whatever
    // factory the provider yields at that moment.
    return newInstance(module, dependencyProvider.get());
  }
}
