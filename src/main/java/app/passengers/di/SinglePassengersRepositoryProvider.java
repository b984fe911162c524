/*
 * Dagger factory that exposes a ChevronRotator as RotationControl. Each get() resolves the rotator
 * and sends it through provideSinglePassengersRepository, which returns that same object under the
 * interface type.
 */
package app.passengers.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ui.rotation.ChevronRotator;
import ui.rotation.RotationControl;

public final class SinglePassengersRepositoryProvider implements Factory<RotationControl> {
  /**
   * The module is held directly, so every call goes to the same module instance.
   */
  private final SinglePassengersModule module;

  private final Provider<ChevronRotator> dependencyProvider;

  private SinglePassengersRepositoryProvider(
      SinglePassengersModule module, Provider<ChevronRotator> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static SinglePassengersRepositoryProvider create(
      SinglePassengersModule module, Provider<ChevronRotator> dependencyProvider) {
    return new SinglePassengersRepositoryProvider(module, dependencyProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException on null. Because the module returns its
   * argument, a null ChevronRotator from the provider fails here.
   */
  public static RotationControl newInstance(
      SinglePassengersModule instance, ChevronRotator dependency) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSinglePassengersRepository(dependency));
  }

  @Override
  public RotationControl get() {
    // The rotator is resolved again on every call, so identity depends on its provider.
    return newInstance(module, dependencyProvider.get());
  }
}
