package app.booking.di;

import app.contents.data.ContentsRepository;
import app.contents.domain.ContentsDomainRepository;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies ContentsDomainRepository backed by ContentsRepository. bindPricesRepository returns its
 * argument unchanged.
 */
public final class PricesRepositoryFactory implements d_2<ContentsDomainRepository> {
  private final BookingModule module;
  private final g_2<ContentsRepository> pricesRepositoryProvider;

  private PricesRepositoryFactory(BookingModule module,
      g_2<ContentsRepository> pricesRepositoryProvider) {
    this.module = module;
    this.pricesRepositoryProvider = pricesRepositoryProvider;
  }

  public static PricesRepositoryFactory create(BookingModule module,
      g_2<ContentsRepository> pricesRepositoryProvider) {
    return new PricesRepositoryFactory(module, pricesRepositoryProvider);
  }

  public static ContentsDomainRepository provideInstance(BookingModule module,
      ContentsRepository pricesRepository) {
    return f_2.e(module.bindPricesRepository(pricesRepository));
  }

  @Override
  public ContentsDomainRepository get() {
    // The provider is asked on every get(), so sharing depends on its scope.
    return provideInstance(module, pricesRepositoryProvider.get());
  }
}
