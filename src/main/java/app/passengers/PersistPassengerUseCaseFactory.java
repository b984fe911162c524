/*
 * Lets Dagger build a PersistPassengerUseCase from the repository.BookingRepository that its
 * provider supplies. Each get() creates a new use case, so the passenger, booking and changed
 * state held in one is never shared between injections.
 */
package app.passengers;

import repository.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PersistPassengerUseCaseFactory implements Factory<PersistPassengerUseCase> {

    private final Provider<BookingRepository> repositoryProvider;

    private PersistPassengerUseCaseFactory(Provider<BookingRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PersistPassengerUseCase get() {
        // No null check is applied; the repository goes to the constructor as given.
        return provide(repositoryProvider.get());
    }

    public static PersistPassengerUseCaseFactory create(Provider<BookingRepository> repositoryProvider) {
        return new PersistPassengerUseCaseFactory(repositoryProvider);
    }

    public static PersistPassengerUseCase provide(BookingRepository repository) {
        return new PersistPassengerUseCase(repository);
    }
}
