/*
 * Dagger factory for BookingTrackingSaveTask. Each get() asks the repository provider again and
 * builds a new task through newInstance, which callers can also use directly with a repository.
 */
package app.tasks;

import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.BookingRepository;

public final class BookingTrackingSaveTaskFactory implements Factory<BookingTrackingSaveTask> {
  private final Provider<BookingRepository> provider;

  private BookingTrackingSaveTaskFactory(Provider<BookingRepository> provider) {
    this.provider = provider;
  }

  public static BookingTrackingSaveTaskFactory create(Provider<BookingRepository> provider) {
    return new BookingTrackingSaveTaskFactory(provider);
  }

  public static BookingTrackingSaveTask newInstance(BookingRepository repository) {
    return new BookingTrackingSaveTask(repository);
  }

  @Override
  public BookingTrackingSaveTask get() {
    return newInstance(provider.get());
  }
}
