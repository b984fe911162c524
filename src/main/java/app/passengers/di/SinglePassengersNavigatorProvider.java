/*
 * Dagger factory that exposes a FrecuencyPassengerRepository as a PassengerFrequencyService. Each
 * get() resolves the repository and sends it through provideSinglePassengersNavigator, which
 * returns that same object under the service type, so no new service is built here.
 */
package app.passengers.di;

import app.di.purchase.FrecuencyPassengerRepository;
import app.passengers.domain.PassengerFrequencyService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SinglePassengersNavigatorProvider implements
    Factory<PassengerFrequencyService> {
  /**
   * The module is held directly, so every call goes to the same module instance.
   */
  private final SinglePassengersModule module;

  private final Provider<FrecuencyPassengerRepository> dependencyProvider;

  private SinglePassengersNavigatorProvider(
      SinglePassengersModule module,
      Provider<FrecuencyPassengerRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static SinglePassengersNavigatorProvider create(
      SinglePassengersModule module,
      Provider<FrecuencyPassengerRepository> dependencyProvider) {
    return new SinglePassengersNavigatorProvider(module, dependencyProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null. Because the
   * argument is returned as is, a null repository from the provider fails here.
   */
  public static PassengerFrequencyService newInstance(
      SinglePassengersModule instance, FrecuencyPassengerRepository dependency) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSinglePassengersNavigator(dependency));
  }

  @Override
  public PassengerFrequencyService get() {
    // The repository is resolved again on each call.
    return newInstance(module, dependencyProvider.get());
  }
}
