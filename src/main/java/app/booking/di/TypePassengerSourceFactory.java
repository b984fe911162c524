/*
 * Produces the TypePassengerSource binding by passing a TypePassengerRepository through
 * RepositoryBindingsModule.bindPromoRepository. create records the module and the repository
 * provider, and get() looks the repository up and calls the static provideInstance.
 */
package app.booking.di;

import app.passengers.data.TypePassengerRepository;
import app.passengers.source.TypePassengerSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TypePassengerSource from app.passengers.data.TypePassengerRepository. This is a
 * different type from the app.passengers.source.TypePassengerRepository bound in BookingModule.
 */
public final class TypePassengerSourceFactory implements Factory<TypePassengerSource> {
  /**
   * Set once by the private constructor and reused by every get().
   */
  private final RepositoryBindingsModule module;
  private final Provider<TypePassengerRepository> promoRepositoryProvider;

  private TypePassengerSourceFactory(RepositoryBindingsModule module,
      Provider<TypePassengerRepository> promoRepositoryProvider) {
    this.module = module;
    this.promoRepositoryProvider = promoRepositoryProvider;
  }

  public static TypePassengerSourceFactory create(RepositoryBindingsModule module,
      Provider<TypePassengerRepository> promoRepositoryProvider) {
    return new TypePassengerSourceFactory(module, promoRepositoryProvider);
  }

  /**
   * Callable without a factory when the module and repository are already available; a null from
   * bindPromoRepository is rejected with a NullPointerException by checkNotNullFromProvides.
   */
  public static TypePassengerSource provideInstance(RepositoryBindingsModule module,
      TypePassengerRepository promoRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindPromoRepository(promoRepository));
  }

  @Override
  public TypePassengerSource get() {
    // The repository comes from its provider on every call.
    return provideInstance(module, promoRepositoryProvider.get());
  }
}
