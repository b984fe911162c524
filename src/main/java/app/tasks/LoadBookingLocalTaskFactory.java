/*
 * Adapts a BookingRepository provider to Factory: create() stores the provider, and each get()
 * resolves it and passes the repository to newInstance().
 */
package app.tasks;

import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.BookingRepository;

/**
 * Dagger factory producing a LoadBookingLocalTask from the BookingRepository provider. Each get()
 * returns a new instance.
 */
public final class LoadBookingLocalTaskFactory implements Factory<LoadBookingLocalTask> {
  private final Provider<BookingRepository> provider;

  private LoadBookingLocalTaskFactory(Provider<BookingRepository> provider) {
    this.provider = provider;
  }

  public static LoadBookingLocalTaskFactory create(Provider<BookingRepository> provider) {
    return new LoadBookingLocalTaskFactory(provider);
  }

  public static LoadBookingLocalTask newInstance(BookingRepository repository) {
    return new LoadBookingLocalTask(repository);
  }

  @Override
  public LoadBookingLocalTask get() {
    // If the provider throws, the exception propagates unchanged and no task is built, because the
    // repository is obtained before construction.
    return newInstance(provider.get());
  }
}
