/*
 * Creates AddAdditionalServiceUseCase instances for injection. create() keeps a BookingRepository
 * provider, and every get() resolves it and builds a new use case through newInstance, which can
 * also be called directly with a repository in hand.
 */
package additionalservices;

import repository.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddAdditionalServiceUseCaseFactory
    implements Factory<AddAdditionalServiceUseCase> {
  private final Provider<BookingRepository> provider;

  private AddAdditionalServiceUseCaseFactory(Provider<BookingRepository> provider) {
    this.provider = provider;
  }

  public static AddAdditionalServiceUseCaseFactory create(
      Provider<BookingRepository> provider) {
    return new AddAdditionalServiceUseCaseFactory(provider);
  }

  public static AddAdditionalServiceUseCase newInstance(BookingRepository bookingRepository) {
    return new AddAdditionalServiceUseCase(bookingRepository);
  }

  @Override public AddAdditionalServiceUseCase get() {
    return newInstance(provider.get());
  }
}
