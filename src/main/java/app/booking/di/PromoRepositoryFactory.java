package app.booking.di;

import app.passengers.data.TypePassengerRepository;
import app.passengers.source.TypePassengerSource;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies TypePassengerSource from app.passengers.data.TypePassengerRepository. This is a
 * different type from the app.passengers.source.TypePassengerRepository bound in BookingModule.
 */
public final class PromoRepositoryFactory implements d_2<TypePassengerSource> {
  private final RepositoryBindingsModule module;
  private final g_2<TypePassengerRepository> promoRepositoryProvider;

  private PromoRepositoryFactory(RepositoryBindingsModule module,
      g_2<TypePassengerRepository> promoRepositoryProvider) {
    this.module = module;
    this.promoRepositoryProvider = promoRepositoryProvider;
  }

  public static PromoRepositoryFactory create(RepositoryBindingsModule module,
      g_2<TypePassengerRepository> promoRepositoryProvider) {
    return new PromoRepositoryFactory(module, promoRepositoryProvider);
  }

  public static TypePassengerSource provideInstance(RepositoryBindingsModule module,
      TypePassengerRepository promoRepository) {
    return f_2.e(module.bindPromoRepository(promoRepository));
  }

  @Override
  public TypePassengerSource get() {
    // The repository comes from its provider on every call.
    return provideInstance(module, promoRepositoryProvider.get());
  }
}
