/*
 * Creates SetPassengerServicesUseCase instances for injection. create() keeps a BookingRepository
 * provider, and each get() resolves it and returns a new use case via newInstance, which can also
 * be called directly.
 */
package additionalservices;

import repository.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetPassengerServicesUseCaseFactory
    implements Factory<SetPassengerServicesUseCase> {
  private final Provider<BookingRepository> provider;

  private SetPassengerServicesUseCaseFactory(Provider<BookingRepository> provider) {
    this.provider = provider;
  }

  public static SetPassengerServicesUseCaseFactory create(
      Provider<BookingRepository> provider) {
    return new SetPassengerServicesUseCaseFactory(provider);
  }

  public static SetPassengerServicesUseCase newInstance(BookingRepository repository) {
    return new SetPassengerServicesUseCase(repository);
  }

  @Override public SetPassengerServicesUseCase get() {
    return newInstance(provider.get());
  }
}
