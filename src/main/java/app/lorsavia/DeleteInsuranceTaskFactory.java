/*
 * Creates a new DeleteInsuranceTask on every get, passing the BookingRepository resolved from its
 * provider at that moment.
 */
package app.lorsavia;

import dagger.internal.Factory;
import dagger.internal.Provider;

import repository.BookingRepository;

public final class DeleteInsuranceTaskFactory implements Factory<DeleteInsuranceTask> {
    private final Provider<BookingRepository> repositoryProvider;

    private DeleteInsuranceTaskFactory(Provider<BookingRepository> repositoryProvider) {
        // Only the provider is kept, so each task gets whatever repository it resolves at get
        // time.
        this.repositoryProvider = repositoryProvider;
    }

    public static DeleteInsuranceTaskFactory create(Provider<BookingRepository> repositoryProvider) {
        return new DeleteInsuranceTaskFactory(repositoryProvider);
    }

    public static DeleteInsuranceTask provide(BookingRepository bookingRepository) {
        // Constructor call only; the repository is passed through without a null check.
        return new DeleteInsuranceTask(bookingRepository);
    }

    @Override
    public DeleteInsuranceTask get() {
        return provide(repositoryProvider.get());
    }
}
