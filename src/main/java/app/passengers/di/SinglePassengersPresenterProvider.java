/*
 * Dagger factory that builds a VisitableAdapter around a PassengerDiscountsAdapter through
 * provideSinglePassengersPresenter. Each get() resolves the discounts adapter and gets a new
 * wrapper back, so two calls never return the same VisitableAdapter.
 */
package app.passengers.di;

import adapters.VisitableAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import discounts.PassengerDiscountsAdapter;

public final class SinglePassengersPresenterProvider implements Factory<VisitableAdapter> {
  /**
   * The module is held directly, so every call goes to the same module instance.
   */
  private final SinglePassengersModule module;

  private final Provider<PassengerDiscountsAdapter> dependencyProvider;

  private SinglePassengersPresenterProvider(
      SinglePassengersModule module, Provider<PassengerDiscountsAdapter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static SinglePassengersPresenterProvider create(
      SinglePassengersModule module, Provider<PassengerDiscountsAdapter> dependencyProvider) {
    return new SinglePassengersPresenterProvider(module, dependencyProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException on a null result. The module always
   * constructs a new wrapper, so this passes in practice.
   */
  public static VisitableAdapter newInstance(
      SinglePassengersModule instance, PassengerDiscountsAdapter dependency) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSinglePassengersPresenter(dependency));
  }

  @Override
  public VisitableAdapter get() {
    // The discounts adapter is resolved before wrapping, so each wrapper sits on whatever the
    // provider yields at that time.
    return newInstance(module, dependencyProvider.get());
  }
}
