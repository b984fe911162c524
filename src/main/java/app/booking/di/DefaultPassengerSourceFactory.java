/*
 * Produces the DefaultPassengerSource binding by passing a PassengerRepository through
 * RepositoryBindingsModule.bindCatalogRepository. create records the module and the repository
 * provider, and get() pairs a fresh provider lookup with the static provideInstance.
 */
package app.booking.di;

import app.passengers.data.PassengerRepository;
import app.passengers.source.DefaultPassengerSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DefaultPassengerSource backed by PassengerRepository. bindCatalogRepository adds no
 * behaviour of its own.
 */
public final class DefaultPassengerSourceFactory implements Factory<DefaultPassengerSource> {
  /**
   * Held for the factory's lifetime, so every get() calls into this same module object.
   */
  private final RepositoryBindingsModule module;
  private final Provider<PassengerRepository> catalogRepositoryProvider;

  private DefaultPassengerSourceFactory(RepositoryBindingsModule module,
      Provider<PassengerRepository> catalogRepositoryProvider) {
    this.module = module;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public static DefaultPassengerSourceFactory create(RepositoryBindingsModule module,
      Provider<PassengerRepository> catalogRepositoryProvider) {
    return new DefaultPassengerSourceFactory(module, catalogRepositoryProvider);
  }

  /**
   * Static, so the binding can be built without a factory from a module and repository already in
   * hand; a null from bindCatalogRepository ends in a NullPointerException.
   */
  public static DefaultPassengerSource provideInstance(RepositoryBindingsModule module,
      PassengerRepository catalogRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindCatalogRepository(catalogRepository));
  }

  @Override
  public DefaultPassengerSource get() {
    // Each get() asks the provider again, so sharing depends on that provider's scope.
    return provideInstance(module, catalogRepositoryProvider.get());
  }
}
