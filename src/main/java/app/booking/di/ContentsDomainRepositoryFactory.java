/*
 * Produces the ContentsDomainRepository binding by passing a ContentsRepository through
 * BookingModule.bindPricesRepository. The factory keeps only the module and the ContentsRepository
 * provider given to create, and get() fetches from that provider and calls provideInstance.
 */
package app.booking.di;

import app.contents.data.ContentsRepository;
import app.contents.domain.ContentsDomainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ContentsDomainRepository backed by ContentsRepository. bindPricesRepository returns its
 * argument unchanged.
 */
public final class ContentsDomainRepositoryFactory implements Factory<ContentsDomainRepository> {
  /**
   * Held for the factory's lifetime, so every get() calls into this same module object.
   */
  private final BookingModule module;
  private final Provider<ContentsRepository> pricesRepositoryProvider;

  private ContentsDomainRepositoryFactory(BookingModule module,
      Provider<ContentsRepository> pricesRepositoryProvider) {
    this.module = module;
    this.pricesRepositoryProvider = pricesRepositoryProvider;
  }

  public static ContentsDomainRepositoryFactory create(BookingModule module,
      Provider<ContentsRepository> pricesRepositoryProvider) {
    return new ContentsDomainRepositoryFactory(module, pricesRepositoryProvider);
  }

  /**
   * Static, so a caller holding a module and a ContentsRepository can build the binding directly;
   * a null from bindPricesRepository raises a NullPointerException through
   * checkNotNullFromProvides.
   */
  public static ContentsDomainRepository provideInstance(BookingModule module,
      ContentsRepository pricesRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindPricesRepository(pricesRepository));
  }

  @Override
  public ContentsDomainRepository get() {
    // The provider is asked on every get(), so sharing depends on its scope.
    return provideInstance(module, pricesRepositoryProvider.get());
  }
}
