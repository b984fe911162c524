/*
 * Supplies CheckBookingTask, which is built from a RemoteLoader and a BookingRepository. Each get
 * resolves both providers and creates a new task, so this factory never hands out the same task
 * twice.
 */
package app.booking.tasks2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import repository.BookingRepository;

import remote.api.RemoteLoader;

public final class CheckBookingTaskFactory implements Factory<CheckBookingTask> {
  private final Provider<RemoteLoader> remoteLoaderProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private CheckBookingTaskFactory(Provider<RemoteLoader> remoteLoaderProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    this.remoteLoaderProvider = remoteLoaderProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public CheckBookingTask get() {
    // The RemoteLoader is resolved first, then the BookingRepository, in the constructor's
    // parameter order.
    return newInstance(remoteLoaderProvider.get(), bookingRepositoryProvider.get());
  }

  public static CheckBookingTaskFactory create(
      Provider<RemoteLoader> remoteLoaderProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new CheckBookingTaskFactory(remoteLoaderProvider, bookingRepositoryProvider);
  }

  /**
   * Static entry point for building the task from dependencies that are already resolved, without
   * providers.
   */
  public static CheckBookingTask newInstance(RemoteLoader remoteLoader,
      BookingRepository bookingRepository) {
    return new CheckBookingTask(remoteLoader, bookingRepository);
  }
}
