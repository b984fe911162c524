/*
 * Creates DeleteAdditionalServiceUseCase instances for injection. create() keeps a
 * BookingRepository provider, and each get() resolves it and returns a new use case via
 * newInstance, which can also be called directly when a repository is already available.
 */
package additionalservices;

import repository.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteAdditionalServiceUseCaseFactory
    implements Factory<DeleteAdditionalServiceUseCase> {
  private final Provider<BookingRepository> provider;

  private DeleteAdditionalServiceUseCaseFactory(Provider<BookingRepository> provider) {
    this.provider = provider;
  }

  public static DeleteAdditionalServiceUseCaseFactory create(
      Provider<BookingRepository> provider) {
    return new DeleteAdditionalServiceUseCaseFactory(provider);
  }

  public static DeleteAdditionalServiceUseCase newInstance(BookingRepository repository) {
    return new DeleteAdditionalServiceUseCase(repository);
  }

  @Override public DeleteAdditionalServiceUseCase get() {
    return newInstance(provider.get());
  }
}
