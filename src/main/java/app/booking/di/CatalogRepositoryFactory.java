package app.booking.di;

import app.passengers.data.PassengerRepository;
import app.passengers.source.DefaultPassengerSource;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies DefaultPassengerSource backed by PassengerRepository. bindCatalogRepository adds no
 * behaviour of its own.
 */
public final class CatalogRepositoryFactory implements d_2<DefaultPassengerSource> {
  private final RepositoryBindingsModule module;
  private final g_2<PassengerRepository> catalogRepositoryProvider;

  private CatalogRepositoryFactory(RepositoryBindingsModule module,
      g_2<PassengerRepository> catalogRepositoryProvider) {
    this.module = module;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public static CatalogRepositoryFactory create(RepositoryBindingsModule module,
      g_2<PassengerRepository> catalogRepositoryProvider) {
    return new CatalogRepositoryFactory(module, catalogRepositoryProvider);
  }

  public static DefaultPassengerSource provideInstance(RepositoryBindingsModule module,
      PassengerRepository catalogRepository) {
    return f_2.e(module.bindCatalogRepository(catalogRepository));
  }

  @Override
  public DefaultPassengerSource get() {
    // Each get() asks the provider again, so sharing depends on that provider's scope.
    return provideInstance(module, catalogRepositoryProvider.get());
  }
}
