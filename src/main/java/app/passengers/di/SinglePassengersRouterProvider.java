/*
 * Builds the VisitableAdapter bound through provideSinglePassengersRouter, wrapping a
 * SinglePassengersAdapter. This is a second VisitableAdapter binding from the same module,
 * separate from the one that wraps PassengerDiscountsAdapter, and the two are told apart only by
 * the provider class used.
 */
package app.passengers.di;

import adapters.VisitableAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import singlepassengers.SinglePassengersAdapter;

/**
 * Dagger factory backed by SinglePassengersModule. Each get() resolves a fresh adapter dependency
 * and yields a new VisitableAdapter.
 */
public final class SinglePassengersRouterProvider implements Factory<VisitableAdapter> {
  /**
   * The module is held directly, so every call goes to the same module instance.
   */
  private final SinglePassengersModule module;

  private final Provider<SinglePassengersAdapter> dependencyProvider;

  private SinglePassengersRouterProvider(
      SinglePassengersModule module, Provider<SinglePassengersAdapter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static SinglePassengersRouterProvider create(
      SinglePassengersModule module, Provider<SinglePassengersAdapter> dependencyProvider) {
    return new SinglePassengersRouterProvider(module, dependencyProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException on a null result. The module builds a
   * new wrapper, so this passes in practice.
   */
  public static VisitableAdapter newInstance(
      SinglePassengersModule instance, SinglePassengersAdapter dependency) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSinglePassengersRouter(dependency));
  }

  @Override
  public VisitableAdapter get() {
    // The passengers adapter is resolved first, then wrapped.
    return newInstance(module, dependencyProvider.get());
  }
}
