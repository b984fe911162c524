/*
 * Creates a SetLocatorTask on each get() from the BookingRepository supplied by the stored
 * Provider. provide offers the same construction for a repository already in hand. The task's
 * locator and payment are set later through its setters.
 */
package app.booking.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.BookingRepository;

public final class SetLocatorTaskFactory implements Factory<SetLocatorTask> {
    private final Provider<BookingRepository> repository;

    private SetLocatorTaskFactory(Provider<BookingRepository> repository) {
        this.repository = repository;
    }

    public static SetLocatorTaskFactory create(Provider<BookingRepository> repository) {
        return new SetLocatorTaskFactory(repository);
    }

    public static SetLocatorTask provide(BookingRepository repository) {
        return new SetLocatorTask(repository);
    }

    @Override
    public SetLocatorTask get() {
        return provide(repository.get());
    }
}
